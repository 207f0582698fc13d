/*
 * Handler that turns share results from ShareResultListener into toasts. Code 1 shows success,
 * code 2 shows failure, and other codes are ignored.
 */
package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 视频分享消息处理类，根据分享结果弹出不同的提示
 * 
 */
class VideoShareMessageHandler extends Handler {

	final VideoActivity activity;

	VideoShareMessageHandler(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Toast 消息
		switch (msg.what) {
		// 成功的消息
		case 1:
			Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
			break;
		// 错误消息
		case 2:
			Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
