/*
 * Volley success callback for one page of the video list. It parses the "likevideo" array into
 * Video objects and, when the array is non-empty, appends them to the fragment's shared list,
 * advances page and refreshes the adapter. Otherwise it shows the no-more-videos message.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.Video;

import java.util.List;

/**
 * 视频列表响应监听器
 */
class VideoListResponseListener implements Response.Listener<String> {
    /**
     * The parent fragment holding this listener
     */
    final VideoListFragment2 fragment;

    /**
     * Construct a new listener
     *
     * @param fragment the parent fragment
     */
    VideoListResponseListener(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        JSONObject json = JSON.parseObject(response);
        List videos = JSONObject
				.parseArray(json.getString("likevideo"), Video.class);

        // page only advances on a non-empty reply. After an empty one, the next request sends the
        // same page + 1 again; for example, page stays 2 and the next request asks for 3 once
        // more.
        if (videos.size() > 0) {
            fragment.page++;
            fragment.videos.addAll(videos);
            fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_more_video_title),
                    Toast.LENGTH_SHORT).show();
        }

        // This runs on both branches, so the list's loading indicators always stop.
        fragment.onLoadComplete();
    }
}
