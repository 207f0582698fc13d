/*
 * Stores the player's buffering percentage on the owning VideoView, then passes the same callback
 * on to the view's external buffering listener when one is set.
 */
package com.tellaren.fz.ui.vitamio;

import io.vov.vitamio.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoView videoView;

	BufferingListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		videoView.bufferPercentage = percent;

		// 把缓冲进度转发给外部监听器
		if (videoView.onBufferingUpdateListener != null) {
			videoView.onBufferingUpdateListener
					.onBufferingUpdate(mp, percent);
		}
	}
}
