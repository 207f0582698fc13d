/*
 * Applies upload events from UploadResponseHandler to UploadActivity's progress popup on the main
 * thread. Code 1 opens the popup with the total size, 3 moves the bar and updates the
 * uploaded-size text, 4 closes it with a success toast, and 2 closes it with a failure toast.
 */
package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tellaren.fz.utils.DensityUtils;

class UploadHandler extends Handler {
    final UploadActivity activity;

    UploadHandler(UploadActivity uploadActivity) {
        super();
        activity = uploadActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.showProgressPopup();
                activity.progressTitleText.setText(DensityUtils.formatSize(activity.videoSize));
                break;
            case 2:
                activity.progressPopup.dismiss();
                Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.progressBar.setProgress(activity.uploadProgress);
                // The uploaded amount is estimated from the percentage. For example, a videoSize
                // of 5,000,000 at progress 40 gives 5,000,000 / 100 * 40 = 2,000,000 before
                // formatting.
                activity.progressPercentText.setText(DensityUtils.formatSize(activity.videoSize / 100.0f * activity.uploadProgress));
                break;
            case 4:
                Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
                activity.progressPopup.dismiss();
                break;
            default:
                break;
        }
    }
}
