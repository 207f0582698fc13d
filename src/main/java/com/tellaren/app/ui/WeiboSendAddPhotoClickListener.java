package com.tellaren.app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class WeiboSendAddPhotoClickListener implements View.OnClickListener {
    /**
     * The parent popup holding this handler
     */
    final WeiboSendPhotoPopup popup;
    /**
     * The context bind to this handler
     */
    private final Context context;

    /**
     * Construct a new handler
     *
     * @param popup the parent popup
     * @param context context of this handler
     */
    WeiboSendAddPhotoClickListener(WeiboSendPhotoPopup popup, Context context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // At nine or more images only a toast shows and the popup stays open. Otherwise it closes
        // after takePhoto.
        if (popup.activity.picPaths.size() >= 9) {
            Toast.makeText(context, "最多上传9张图片", Toast.LENGTH_SHORT)
                    .show();
        } else {
            popup.activity.takePhoto();
            popup.dismiss();
        }
    }
}
