/*
 * Runs main-thread updates for UserInfoActivity, chosen by message code. Code 1, sent by
 * UserInfoResponseHandler after reloading the user, asks the activity to refresh the user info.
 * Code 2, sent by AvatarUploadResponseHandler after storing the updated user, reloads the avatar
 * from CurrentUser's logo. Any other code does nothing.
 */
package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

class UserInfoHandler extends Handler {
    final UserInfoActivity activity;

    UserInfoHandler(UserInfoActivity userInfoActivity) {
        super();
        activity = userInfoActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.refreshUserInfo();
                break;
            case 2:
                // CurrentUser must already be replaced by the sender, because the image URL is
                // built from its logo field.
                ImageLoaderHelper.displayImage(UrlConstants.imgPosterUrl + AppContext.CurrentUser.getU_logo(), activity.avatarImage);
                break;
        }
    }
}
