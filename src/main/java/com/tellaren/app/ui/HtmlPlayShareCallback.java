/*
 * Turns each share outcome into a message for the activity's handler. Completion sends what 1, an
 * error prints its stack trace and sends what 2, and a cancel sends nothing. The toast then comes
 * from the handler's thread instead of the thread making the callback.
 */
package com.tellaren.app.ui;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 分享结果监听器，发送对应消息到HtmlPlayActivity的Handler
 */
class HtmlPlayShareCallback implements PlatformActionListener {
	final HtmlPlayActivity activity;

	HtmlPlayShareCallback(HtmlPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onCancel(Platform plat, int action) {
	}
}
