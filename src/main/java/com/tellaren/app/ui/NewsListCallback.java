/*
 * HTTP callback for the news list. On success it parses the news array, replaces the list for page
 * 1 or appends for later pages, and sets hasMore and pull-to-load. It then redraws the adapter and
 * ends the refresh state. On failure it shows a toast and ends the refresh state.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.News;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

class NewsListCallback extends AsyncHttpResponseHandler {
	final NewsListActivity activity;

	NewsListCallback(NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		// A null items list drops the response and returns before onRefreshComplete, so the
		// refresh state is left as it was.
		if (activity.items == null) {
			return;
		}
		JSONObject json = JSON.parseObject(response);
		List<News> news = JSON.parseArray(json.getString("news"), News.class);
		if (activity.page == 1) {
			activity.items.clear();
		}
		activity.items.addAll(news);
		// a full page means the server may have more
		activity.hasMore = news.size() >= activity.pageSize;
		// With pageSize 10, a reply of 10 items keeps pull-to-load on and a reply of 7 turns it
		// off.
		activity.listView.setPullLoadEnable(activity.hasMore);
		activity.adapter.notifyDataSetChanged();
		activity.onRefreshComplete();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		Toast.makeText(activity, activity.getResources().getString(R.string.net_work_error), Toast.LENGTH_SHORT).show();
		activity.onRefreshComplete();
	}
}
