/*
 * Opens GameMoreActivity through the activity's openActivity helper when the view it is set on is
 * clicked.
 */
package com.tellaren.app.ui;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final GameCenterActivity activity;

    MoreClickListener(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(GameMoreActivity.class);
    }
}
