/*
 * Callbacks from the media controller. Next plays the following video from the list fragment, and
 * share passes the current video to the activity's share routine.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.tellaren.fz.entity.Video;
import com.tellaren.fz.ui.vitamio.MediaChangeListener;

/**
 * 播放控制器监听器，监听重播和下一集的切换，更换视频
 * 
 */
class VideoPlaybackControlListener implements MediaChangeListener {

	final VideoActivity activity;

	VideoPlaybackControlListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext() {
		VideoListFragment2 listFragment = (VideoListFragment2) activity.pages.get(1);
		// A next video exists when the list has more than currentIndex + 1 items. With 5 videos
		// and index 3, index 4 is played, while index 4 gives the last-episode toast.
		if (listFragment.getVideos().size() > activity.currentIndex + 1) {
			// switchVideo receives the new index, so repeated presses move through the list one by
			// one.
			activity.switchVideo((Video) listFragment.getVideos().get(activity.currentIndex + 1),
					activity.currentIndex + 1);
		} else {
			Toast.makeText(activity, "已经是最后一集咯", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onShare() {
		activity.shareVideo(null, false, activity.video);
	}

}
