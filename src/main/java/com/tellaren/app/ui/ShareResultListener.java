/*
 * Share callback that turns results into messages for the activity's handler. Completion logs the
 * result map and sends 1, an error prints the stack trace and sends 2, and a cancel sends nothing.
 */
package com.tellaren.app.ui;

import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 分享结果监听器，监听分享的结果并发送对应消息到Handler
 * 
 */
public class ShareResultListener implements PlatformActionListener {


	final VideoActivity activity;
	public ShareResultListener(VideoActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		// 输出分享结果
		Log.d(getClass().getSimpleName(), res.toString());
		// 分享成功
		Message msg = new Message();
		// VideoShareMessageHandler in this package maps 1 to a success toast and 2 to a failure
		// toast.
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		t.printStackTrace();
		// 分享失败
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onCancel(Platform plat, int action) {
	}
}
