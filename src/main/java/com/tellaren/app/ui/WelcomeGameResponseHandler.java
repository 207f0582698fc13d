/*
 * Fills WelcomeActivity from the welcome request's reply. The "pic" URL is displayed in adImage
 * with the activity's imageOptions. "ginfo" is parsed into a Game stored on the activity, and
 * "down" is stored as downloadType. A failure does nothing, leaving those fields as they were.
 */
package com.tellaren.app.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.entity.Game;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 欢迎界面响应
 */
class WelcomeGameResponseHandler extends AsyncHttpResponseHandler {
    /**
     * The parent activity holding this handler
     */
    final WelcomeActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WelcomeGameResponseHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject json = JSON.parseObject(response);
        // displayImage loads asynchronously, so game and downloadType below are set before the
        // image finishes.
        ImageLoaderHelper.imageLoader.displayImage(json.getString("pic"), activity.adImage, activity.imageOptions,
                ImageLoaderHelper.loadingListener);

        // 游戏介绍
        activity.game = JSON.parseObject(json.getString("ginfo"),
                Game.class);

        // 下载方式
        activity.downloadType = json.getIntValue("down");
    }

    /**
     * This failure overload is empty, so game and downloadType keep their earlier values.
     */
    @Override
    public void onFailure(Throwable throwable) {

    }
}
