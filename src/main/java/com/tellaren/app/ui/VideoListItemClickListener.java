package com.tellaren.app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tellaren.fz.entity.Video;

/**
 * 视频列表项点击监听器
 */
class VideoListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The parent fragment holding this listener
     */
    final VideoListFragment2 fragment;

    /**
     * Construct a new listener
     *
     * @param fragment the parent fragment
     */
    VideoListItemClickListener(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * List positions run one ahead of videos. Position 1 selects videos[0], and that same index is
     * passed on. The host activity must be a VideoActivity.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // 交给VideoActivity切换视频
        ((VideoActivity) fragment.getActivity()).switchVideo((Video) fragment.videos.get(position - 1),
                position - 1);
    }
}
