/*
 * Parses the "game" array of a search reply into HtmlGame items and merges them into the
 * activity's results. The items replace the results when offset is 0 and are appended otherwise.
 * Both success and failure end with onLoadComplete, so the list leaves its loading state.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.HtmlGame;

import java.util.List;

class HtmlGameSearchCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
	final HtmlGameSearchActivity activity;

	HtmlGameSearchCallback(HtmlGameSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		if (activity.results == null)
			return;
		List<HtmlGame> list = JSON.parseArray(JSON.parseObject(response).getString("game"), HtmlGame.class);
		if (activity.offset == 0) {
			activity.results.clear();
		}
		// An empty batch keeps the earlier results and only shows a toast.
		if (list.size() < 1) {
			Toast.makeText(activity, "我只能找到这么多了", Toast.LENGTH_SHORT).show();
		} else {
			activity.results.addAll(list);
		}
		activity.adapter.notifyDataSetChanged();
		activity.onLoadComplete();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		Toast.makeText(activity, activity.getResources().getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
		activity.onLoadComplete();
	}
}
