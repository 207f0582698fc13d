/*
 * Handler for the play button. With a network connection it hides the retry button, marks the
 * player prepared and starts playback. Without one it only shows a toast.
 */
package com.tellaren.app.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.tellaren.fz.utils.NetworkUtils;

/**
 * 开始播放监听器，响应开始播放
 * 
 */
class PlayClickListener implements OnClickListener {

	final VideoActivity activity;

	PlayClickListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 如果网路连接断开就提示
		if (NetworkUtils.isNetworkAvailable(activity)) {
			// /隐藏开始播放按钮
			activity.retryButton.setVisibility(View.INVISIBLE);

			// Set before startPlayback so VideoPlayerTouchListener forwards touches to the media
			// controller from here on.
			activity.isPrepared = true;
			activity.startPlayback();
		}else{
			Toast.makeText(activity, "当前无网络连接", Toast.LENGTH_SHORT).show();
		}
	}

}
