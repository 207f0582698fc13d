/*
 * Handler for the retry bar that hides the bar and calls the activity's loadVideoInfo again.
 */
package com.tellaren.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 重试按钮监听器，点击后隐藏重试按钮并重新尝试加载视频信息
 * 
 */
class RetryClickListener2 implements OnClickListener {

	final VideoActivity activity;

	RetryClickListener2(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// GONE also frees the bar's space in the layout. VideoInfoErrorListener2 makes the bar
		// visible again.
		activity.retryBar.setVisibility(View.GONE);
		activity.loadVideoInfo();
	}

}
