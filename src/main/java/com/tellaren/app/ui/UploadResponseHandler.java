package com.tellaren.app.ui;

import android.os.Message;
import android.widget.Toast;

import com.loopj.android.http.f;

class UploadResponseHandler extends f {
    final UploadActivity activity;

    UploadResponseHandler(UploadActivity uploadActivity) {
        super();
        activity = uploadActivity;
    }

    @Override
    public void a() {
        Message message = new Message();
        message.what = 1;
        activity.uploadHandler.sendMessage(message);
        super.a();
    }

    @Override
    public void a(int i, int i2) {
        activity.uploadProgress = (int) ((((double) i) * 1.0d) / ((double) i2) * 100.0d);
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
        super.a();
    }

    @Override
    public void a(String str) {
        Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(Throwable th, String str) {
        Message message = new Message();
        message.what = 2;
        activity.uploadHandler.sendMessage(message);
        super.a();
    }
}
