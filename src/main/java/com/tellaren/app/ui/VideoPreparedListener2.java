/*
 * Runs when the player is prepared. It sets normal playback speed, attaches a size listener that
 * adjusts the layout, and shows the current video's name on the controller.
 */
package com.tellaren.app.ui;

import io.vov.vitamio.MediaPlayer;

/**
 * 视频缓冲然后开始播放时的事件监听器
 * 
 */
class VideoPreparedListener2 implements MediaPlayer.OnPreparedListener {

	final VideoActivity activity;

	VideoPreparedListener2(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		mediaPlayer.setPlaybackSpeed(1.0f);// 参数是:视频播放速度(1.0表示正常速度播放)
		// The size listener reaches the activity through this object's activity field.
		mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener2(this));

		// Relies on activity.video having been set before preparation.
		activity.mediaController.setFileName(activity.video.getV_name());// 设置控制面板显示的视频名称

	}

}
