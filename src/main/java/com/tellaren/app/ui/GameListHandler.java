/*
 * Handles the reply to the game detail request. On success it parses the JSON, stores the first
 * game of the info array in activity.game and calls bindData; an empty array leaves the screen
 * unchanged. A failed request shows the connection-failed toast.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.Game;

import java.util.List;

class GameListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final GameActivity activity;

    GameListHandler(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        JSONObject result = JSON.parseObject(content);
        List<Game> games = JSON.parseArray(result.getString("info"), Game.class);

        if (games.size() > 0) {
            activity.game = games.get(0);
            activity.bindData();
        }
    }

    @Override
    public void onFailure(Throwable error,
                          String content) {
        Toast.makeText(activity, activity.getResources()
                .getString(R.string.connection_fail), Toast.LENGTH_SHORT).show();
    }
}
