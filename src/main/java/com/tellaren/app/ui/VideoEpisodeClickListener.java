/*
 * Click handler for one episode entry, built with that entry's list position and video. With a
 * network connection it records the position, hides the retry button, shows the video in the ad
 * page, points the player at the video URL and makes this the activity's current video. Without
 * one it shows a toast.
 */
package com.tellaren.app.ui;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.tellaren.fz.entity.Video;
import com.tellaren.fz.utils.NetworkUtils;
import com.tellaren.fz.utils.UrlConstants;

/**
 * 切换集数点击事件的监听器，监听各个集数的点击，将节目更换为点击的节目
 * 
 */
class VideoEpisodeClickListener implements OnClickListener {

	final VideoActivity activity;
	private final int position;
	private final Video video;

	VideoEpisodeClickListener(VideoActivity activity, int position,
			Video video) {
		this.activity = activity;
		this.position = position;
		this.video = video;
	}

	@Override
	public void onClick(View v) {

		// 如果网路连接断开就提示
		if (NetworkUtils.isNetworkAvailable(activity)) {
			// 更改广告页，更改播放器内容，更改当前视频信息
			activity.currentIndex = position;
			activity.retryButton.setVisibility(View.INVISIBLE);
			((GameAdFragment)activity.pages.get(0)).showVideo(video);
			// The video's stored path is appended to the base URL from UrlConstants.
			activity.videoView.setVideoURI(Uri.parse(UrlConstants.videoAdminUrl
					+ video.getV_url_video()));
			activity.video = video;
			// Marks the player ready for touch forwarding. No start call is made here.
			activity.isPrepared = true;
		}else{
			Toast.makeText(activity, "当前无网络连接", Toast.LENGTH_SHORT).show();
		}
	}

}
