/*
 * Merges one page of videos into UserCategoryVedioActivity's list. On the first page (pageIndex 1)
 * the list is cleared so the reply replaces the old content; later pages are appended. An empty
 * "video" array shows a no-more-data toast instead. Success and failure both hide the list view's
 * loading indicator and call onLoadComplete, but only success notifies the adapter.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.UserVideo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

class VideoListResponseHandler extends AsyncHttpResponseHandler {
    final UserCategoryVedioActivity activity;

    VideoListResponseHandler(UserCategoryVedioActivity userCategoryVedioActivity) {
        super();
        activity = userCategoryVedioActivity;
    }

    @Override
    public void onSuccess(String response) {
        List videos;
        JSONObject json = JSON.parseObject(response);
        // pageIndex is set before the request is sent, by LoadFirstPageRunnable (reset to 1) or
        // LoadNextPageRunnable (incremented).
        if (activity.pageIndex == 1) {
            activity.videoList.clear();
        }
        videos = JSON.parseArray(json.getString("video"), UserVideo.class);
        // If page 3 returns no videos, the earlier pages stay and the toast appears. If page 1
        // returns none, the list stays empty.
        if (videos.size() < 1) {
            Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show();
        } else {
            System.out.println("当前长度是：" + videos.size());
            activity.videoList.addAll(videos);
            System.out.println(activity.videoList.size());
        }
        // Called even for an empty page, so a first page that cleared the list redraws as empty.
        activity.videoAdapter.notifyDataSetChanged();
        activity.videoListView.hideLoading();
        activity.onLoadComplete();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, activity.getResources().getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
        activity.videoListView.hideLoading();
        activity.onLoadComplete();
    }
}
