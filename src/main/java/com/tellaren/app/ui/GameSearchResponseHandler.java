/*
 * Applies a search response: on page 1 the results are replaced, otherwise the game array is
 * appended. The refresh time is updated either way.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.Game;

import java.util.List;

class GameSearchResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final GameSearchActivity activity;

	GameSearchResponseHandler(GameSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		JSONObject json = JSON.parseObject(response);
		List<Game> list = JSON.parseArray(json.getString("game"), Game.class);
		System.out.println(list.size());
		if (activity.page == 1) {
			activity.resultList.clear();
		}
		// An empty array only shows a toast and keeps the current results.
		if (list.size() < 1) {
			Toast.makeText(activity, "我只能找到这么多了", Toast.LENGTH_SHORT).show();
		} else {
			activity.resultList.addAll(list);
		}
		activity.resultAdapter.notifyDataSetChanged();
		activity.updateRefreshTime();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// A failure shows the network error toast and leaves both page and the results unchanged.
		Toast.makeText(activity, activity.getResources().getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
		activity.updateRefreshTime();
	}

};
