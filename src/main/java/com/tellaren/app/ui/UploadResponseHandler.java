/*
 * Forwards upload callbacks to UploadHandler. onStart posts code 1. Each progress callback stores
 * a whole-number percentage on the activity and posts 3, and reaching 100 also posts 4. A failure
 * posts 2. Success only shows a toast directly.
 */
package com.tellaren.app.ui;

import android.os.Message;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

class UploadResponseHandler extends AsyncHttpResponseHandler {
    final UploadActivity activity;

    UploadResponseHandler(UploadActivity uploadActivity) {
        super();
        activity = uploadActivity;
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 1;
        // Code 1 opens the progress popup before any progress message can arrive.
        activity.uploadHandler.sendMessage(message);
        super.onStart();
    }

    @Override
    public void onProgress(int bytesWritten, int totalSize) {
        // Computed in double and then truncated. For example, 512 of 2048 bytes gives 25; 1023 of
        // 1024 gives 99.9, which becomes 99, so the value is 100 only when every byte is written.
        activity.uploadProgress = (int) (bytesWritten * 1.0d / totalSize * 100.0d);
        System.out.println("进度是:" + activity.uploadProgress);
        Message message = new Message();
        message.what = 3;
        activity.uploadHandler.sendMessage(message);
        // a full progress bar is reported as a finished upload
        if (activity.uploadProgress == 100) {
            message = new Message();
            message.what = 4;
            activity.uploadHandler.sendMessage(message);
        }
        super.onStart();
    }

    @Override
    public void onSuccess(String content) {
        Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Message message = new Message();
        message.what = 2;
        activity.uploadHandler.sendMessage(message);
        super.onStart();
    }
}
