/*
 * Handles a reply to a video search for VideoSearchActivity. The "search_content" array is parsed
 * into SearchVideo objects. On page 1 these replace the shown items, and on later pages they are
 * appended. A reply with no items shows a message instead. Both success and failure end with
 * onLoadFinished.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.SearchVideo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

/**
 * 视频搜索响应
 */
class VideoSearchResponseHandler extends AsyncHttpResponseHandler {
    /**
     * The parent activity holding this handler
     */
    final VideoSearchActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    VideoSearchResponseHandler(VideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject json = JSON.parseObject(response);
        List videos = JSON.parseArray(json.getString(
                "search_content"), SearchVideo.class);
        System.out.println(videos.size());

        // Clearing happens before the empty check, so a first page with no results leaves the list
        // empty instead of keeping the previous search.
        if (activity.page == 1) {
            activity.items.clear();
        }

        // On a later page, an empty reply keeps the existing items unchanged. page, already
        // advanced by VideoSearchNextPageTask, is not rolled back.
        if (videos.size() < 1) {
            Toast.makeText(activity, "我只能找到这么多了", Toast.LENGTH_SHORT).show();
        } else {
            activity.items.addAll(videos);
        }

        // The adapter is notified even when nothing was added, so a page-1 clear becomes visible.
        activity.adapter.notifyDataSetChanged();
        activity.onLoadFinished();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, activity.getResources().getString(R.string.net_work_error), Toast.LENGTH_SHORT).show();
        // A failure leaves items unchanged but still stops the loading state.
        activity.onLoadFinished();
    }
}
