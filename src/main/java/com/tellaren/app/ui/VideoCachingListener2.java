/*
 * Listens to the player's cache progress. The first update reads the size of the cache file on
 * external storage, and each later update gives the media controller the last download value
 * divided by that size.
 */
package com.tellaren.app.ui;

import android.os.Environment;

import io.vov.vitamio.MediaPlayer;

import java.io.File;

/**
 * 视频缓冲时的监听器
 * 
 */
class VideoCachingListener2 implements MediaPlayer.OnCachingUpdateListener {

	final VideoActivity activity;

	VideoCachingListener2(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCachingUpdate(MediaPlayer mediaPlayer, long[] download) {
		// The flag lives on the activity, so the file length is read only once. The first update
		// only records the size and shows no progress.
		if (activity.cacheSizeKnown) {
		    // For example, a last entry of 5,000,000 with a file size of 20,000,000 gives 0.25. If
		    // the size read was 0, the float division gives infinity or NaN.
		    activity.mediaController.setCacheProgress(download[download.length - 1] * 1.0f / activity.cacheFileSize);
		} else {
			System.out.println("获取文件名");
		    // File.length returns 0 when the file does not exist yet.
		    activity.cacheFileSize = new File(Environment.getExternalStorageDirectory()
                            + "/fzvideo/download.mp4").length();
		    activity.cacheSizeKnown = true;
		}
	}

	@Override
	public void onCachingStart(MediaPlayer mp) {

	}

	@Override
	public void onCachingComplete(MediaPlayer mp) {

	}

	@Override
	public void onCachingNotAvailable(MediaPlayer mp, int what) {

	}

	@Override
	public void onCachingSpeed(MediaPlayer mp, int speed) {

	}

}
