/*
 * Click handler for cancelling an upload: it hides the progress popup, then cancels the HTTP
 * requests bound to UploadActivity through HttpHelper, passing true.
 */
package com.tellaren.app.ui;

import android.view.View;

import com.tellaren.fz.utils.HttpHelper;

class UploadCancelListener implements View.OnClickListener {
    final UploadActivity activity;

    UploadCancelListener(UploadActivity uploadActivity) {
        activity = uploadActivity;
    }

    @Override
    public void onClick(View view) {
        activity.progressPopup.dismiss();
        HttpHelper.ActivityUtils.cancelRequests(activity, true);
    }
}
