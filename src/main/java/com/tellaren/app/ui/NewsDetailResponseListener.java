/*
 * Parses the detail reply's news array. When the array has at least one entry, the first one
 * replaces the activity's news and fillData redraws the screen. An empty array changes nothing.
 */
package com.tellaren.app.ui;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response.Listener;
import com.tellaren.fz.entity.News;

import java.util.List;

class NewsDetailResponseListener implements Listener<String> {
	final NewsActivity activity;

	NewsDetailResponseListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		List<News> news = JSON.parseArray(JSON.parseObject(response).getString("news"), News.class);
		if (news.size() > 0) {
			activity.news = news.get(0);
			activity.fillData();
		}
	}
}
