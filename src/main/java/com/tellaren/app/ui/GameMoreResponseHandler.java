/*
 * Applies a more-games response: page 1 replaces the list and later pages append the query array.
 * Both success and failure update the refresh time.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.Game;

import java.util.List;

class GameMoreResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final GameMoreActivity activity;

	GameMoreResponseHandler(GameMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		JSONObject json = JSON.parseObject(response);
		if (activity.page == 1) {
			activity.gameList.clear();
		}
		List<Game> list = JSON.parseArray(json.getString("query"), Game.class);
		// An empty array only shows a toast, so reaching the end of the data leaves the list
		// untouched.
		if (list.size() < 1) {
			Toast.makeText(activity, "数据全部加载完成", Toast.LENGTH_SHORT).show();
		} else {
			activity.gameList.addAll(list);
		}
		activity.gameAdapter.notifyDataSetChanged();
		activity.updateRefreshTime();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		Toast.makeText(activity, activity.getResources().getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
		// A failed next page is asked for again by the next pull.
		if (activity.page > 1) {
			activity.page--;
		}
		activity.updateRefreshTime();
	}
};
