/*
 * Share-platform listener that hands results to the activity's handler. Completion posts message
 * 1. An error prints its stack trace and posts message 2. A cancel does nothing.
 */
package com.tellaren.app.ui;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class NewsShareCallback implements PlatformActionListener {
	final NewsActivity activity;

	NewsShareCallback(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		activity.handler.sendEmptyMessage(2);
	}
}
