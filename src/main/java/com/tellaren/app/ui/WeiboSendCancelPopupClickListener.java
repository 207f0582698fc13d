package com.tellaren.app.ui;

import android.view.View;

class WeiboSendCancelPopupClickListener implements View.OnClickListener {
    /**
     * The parent popup holding this handler
     */
    final WeiboSendPhotoPopup popup;

    /**
     * Construct a new handler
     *
     * @param popup the parent popup
     */
    WeiboSendCancelPopupClickListener(WeiboSendPhotoPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the popup without touching the activity's picture list.
        popup.dismiss();
    }
}
