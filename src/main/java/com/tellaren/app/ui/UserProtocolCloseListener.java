/*
 * Click listener that closes UserProtocolActivity by calling finish, which returns to the screen
 * below it.
 */
package com.tellaren.app.ui;

import android.view.View;

class UserProtocolCloseListener implements View.OnClickListener {
    final UserProtocolActivity activity;

    UserProtocolCloseListener(UserProtocolActivity userProtocolActivity) {
        activity = userProtocolActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
