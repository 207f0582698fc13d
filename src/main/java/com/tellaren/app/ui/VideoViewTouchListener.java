/*
 * Touch handler that passes every event straight to the activity's video view and returns that
 * view's result as whether the touch was consumed.
 */
package com.tellaren.app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * 视频播放器布局触摸监听器，所有事件交给VideoView
 */
class VideoViewTouchListener implements OnTouchListener {

	final VideoActivity activity;

	VideoViewTouchListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return activity.videoView.onTouchEvent(event);
	}

}
