/*
 * Touch handler for the player layout. Once isPrepared is true it forwards events to the media
 * controller, and before that it consumes every touch.
 */
package com.tellaren.app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * 视频播放器布局触摸监听器
 * 
 */
class VideoPlayerTouchListener implements OnTouchListener {

	final VideoActivity activity;

	VideoPlayerTouchListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// 当媒体准备完成时将时间同播放器控制面板处理
		if (activity.isPrepared) {
			return activity.mediaController.onTouchEvent(event);
		}
		// Returning true claims the gesture, so no other handler gets these events before the
		// player is prepared.
		return true;
	}

}
