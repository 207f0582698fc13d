/*
 * Adjusts the player once the video size is known. In portrait it resizes the view to full width,
 * with a height scaled by the screen's width over its height. In landscape it switches the
 * controller to its landscape layout. In both cases it then marks playback prepared.
 */
package com.tellaren.app.ui;

import android.content.res.Configuration;

import io.vov.vitamio.MediaPlayer;

/**
 * 视频大小变化的监听器，根据视频的宽高调整布局
 * 
 */
class VideoSizeChangedListener2 implements MediaPlayer.OnVideoSizeChangedListener {

	final VideoPreparedListener2 owner;  

	VideoSizeChangedListener2(VideoPreparedListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
		// 判断屏幕方向，竖屏时调整界面布局
		if (owner.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// The height is screenWidth * screenWidth / screenHeight, and the reported video width
			// and height are not used. A 1080 by 1920 screen gives 1080 * 1080 / 1920 = 607.5,
			// truncated to 607.
			owner.activity.resizeVideo(owner.activity.screenWidth,
					(int) (owner.activity.screenWidth * 1.0 * owner.activity.screenWidth / owner.activity.screenHeight));
		}
		if (owner.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			owner.activity.mediaController.setLandscapeLayout();
			owner.activity.mediaController.setScreenSelected(true);
		}
		// Set after the layout change, so touch forwarding starts on the adjusted layout.
		owner.activity.isPrepared = true;
	}

}
