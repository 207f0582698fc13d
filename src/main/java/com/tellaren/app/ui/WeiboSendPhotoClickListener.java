/*
 * Handles the photo button on WeiboSendActivity. When DensityUtils.hasSdCard reports storage, it
 * closes the soft keyboard for contentEdit and shows the photo popup anchored to keyboardLayout.
 * Otherwise it shows a toast asking for an SD card.
 */
package com.tellaren.app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.tellaren.fz.utils.DensityUtils;

/**
 * 照片点击监听器
 */
class WeiboSendPhotoClickListener implements View.OnClickListener {
    /**
     * The parent activity holding this handler
     */
    final WeiboSendActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WeiboSendPhotoClickListener(WeiboSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 如果有SD卡
        if (DensityUtils.hasSdCard()) {
            // The keyboard is closed using contentEdit's window token before the popup opens, so
            // the two are not shown together.
            InputMethodManager imm = (InputMethodManager) activity.contentEdit.getContext()
                    .getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.contentEdit.getWindowToken(), 0);
            // The popup constructor displays itself, so no reference is kept here.
            new WeiboSendPhotoPopup(activity, activity,
                    activity.keyboardLayout);
        } else {
            Toast.makeText(activity, "SD卡不存在，请插入SD卡", Toast.LENGTH_SHORT).show();
        }
    }
}
