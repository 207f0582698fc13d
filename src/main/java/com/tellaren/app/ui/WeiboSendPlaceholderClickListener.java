package com.tellaren.app.ui;

import android.view.View;

class WeiboSendPlaceholderClickListener implements View.OnClickListener {
    /**
     * The parent activity holding this handler
     */
    final WeiboSendActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WeiboSendPlaceholderClickListener(WeiboSendActivity activity) {
        this.activity = activity;
    }

    /**
     * A click does nothing here, but setting this listener still makes the view clickable.
     */
    @Override
    public void onClick(View v) {
    }
}
