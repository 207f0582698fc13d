/*
 * Shows a toast for each share result: HtmlPlayShareCallback sends what 1 on success and 2 on
 * error, and any other value is ignored.
 */
package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 游戏分享消息处理类，根据分享结果弹出不同的提示
 */
class HtmlPlayHandler extends Handler {
	final HtmlPlayActivity activity;

	HtmlPlayHandler(HtmlPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
