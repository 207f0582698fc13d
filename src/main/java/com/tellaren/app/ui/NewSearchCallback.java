/*
 * Merges a news search reply into the activity's results. Page 1 replaces them and later pages
 * append. An empty "news" array only shows a toast. Both success and failure finish with
 * onLoadComplete.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.News;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

class NewSearchCallback extends AsyncHttpResponseHandler {
	final NewSearchActivity activity;

	NewSearchCallback(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		// With a null results list the reply is dropped entirely, and onLoadComplete is not called
		// either.
		if (activity.results == null) {
			return;
		}
		JSONObject json = JSON.parseObject(response);
		List<News> news = JSON.parseArray(json.getString("news"), News.class);
		if (activity.page == 1) {
			activity.results.clear();
		}
		if (news.size() < 1) {
			Toast.makeText(activity, "我只能找到这么多了", Toast.LENGTH_SHORT).show();
		} else {
			activity.results.addAll(news);
		}
		activity.adapter.notifyDataSetChanged();
		activity.onLoadComplete();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		Toast.makeText(activity, activity.getResources().getString(R.string.net_work_error), Toast.LENGTH_SHORT).show();
		activity.onLoadComplete();
	}
}
