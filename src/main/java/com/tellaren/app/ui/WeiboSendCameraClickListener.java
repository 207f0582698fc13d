package com.tellaren.app.ui;

import android.view.View;

class WeiboSendCameraClickListener implements View.OnClickListener {
    /**
     * The parent popup holding this handler
     */
    final WeiboSendPhotoPopup popup;

    /**
     * Construct a new handler
     *
     * @param popup the parent popup
     */
    WeiboSendCameraClickListener(WeiboSendPhotoPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // No image-count check runs before this call, unlike the gallery button.
        popup.activity.choosePictures();
        popup.dismiss();
    }
}
