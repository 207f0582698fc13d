/*
 * Parses the video info reply. The first entry of "video" becomes the activity's current video and
 * the player UI is shown. The "likevideo" list goes to the list fragment on page 1, together with
 * that video's id. The loading dialog is closed whether or not a video came back.
 */
package com.tellaren.app.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response.Listener;
import com.tellaren.fz.entity.Video;
import com.tellaren.fz.utils.LoadingDialogHelper;

import java.util.List;

/**
 * 视频信息加载监听器，根据请求返回的数据初始化界面
 * 
 */
class VideoInfoResponseListener implements Listener {

	final VideoActivity activity;

	VideoInfoResponseListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		parseResponse((String) response);
	}

	public void parseResponse(String response) {
		JSONObject object = JSON.parseObject(response);
		List<Video> videos = JSONObject.parseArray(object.getString("video"),
				Video.class);
		// An empty "video" array leaves the previous video, the UI and the list unchanged.
		if (videos.size() > 0) {
			activity.video = videos.get(0);
			activity.showPlayerUi();
			// 得到的视频显示视频信息下方带简介的视频列表
			VideoListFragment2 listFragment = (VideoListFragment2) activity.pages.get(1);
			listFragment.setVideos(
					JSONObject.parseArray(object.getString("likevideo"),
							Video.class), activity.video.getV_id());
		}
		LoadingDialogHelper.dismissLoading();// 关闭等待框
	}

}
