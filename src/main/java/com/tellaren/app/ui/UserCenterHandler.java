/*
 * Switches UserCenterFragment to the logged-in view after LoginResponseHandler stores a user. It
 * ignores the message contents, shows CurrentUser's name, loads the user's logo under imgPosterUrl
 * into the avatar, and swaps the guest layout for the user layout. It relies on CurrentUser being
 * set, which LoginResponseHandler does right before sending.
 */
package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

class UserCenterHandler extends Handler {
    final UserCenterFragment fragment;

    UserCenterHandler(UserCenterFragment userCenterFragment) {
        super();
        fragment = userCenterFragment;
    }

    @Override
    public void handleMessage(Message message) {
        fragment.usernameView.setText(AppContext.CurrentUser.getU_user());
        ImageLoaderHelper.displayCenterCropped(UrlConstants.imgPosterUrl + AppContext.CurrentUser.getU_logo(), fragment.avatarView);
        fragment.userLayout.setVisibility(View.VISIBLE);
        fragment.guestLayout.setVisibility(View.INVISIBLE);
    }
}
