/*
 * Converts the index request result into handler messages for VideoIndexActivity. Success sends
 * message 2 with the body under "content", failure sends message 3, and both paths stop the
 * refresh indicator.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 请求处理类，处理请求的各种结果
 * 
 */
class IndexResponseHandler extends AsyncHttpResponseHandler {

	final VideoIndexActivity activity;

	IndexResponseHandler(VideoIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		// 成功消息
		Message msg = new Message();
		// These codes must match the switch in VideoIndexMessageHandler: 2 parses the body and 3
		// shows the server error.
		msg.what = 2;
		Bundle b = new Bundle();
		b.putString("content", content);
		msg.setData(b);
		activity.messageHandler.sendMessage(msg);
		// 停止刷新
		activity.stopRefreshing();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// 发送服务器错误消息
		Message msg = new Message();
		msg.what = 3;
		activity.messageHandler.sendMessage(msg);
		// 停止刷新动画
		activity.stopRefreshing();
	}

}
