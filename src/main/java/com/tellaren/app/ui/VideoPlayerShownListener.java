package com.tellaren.app.ui;

import android.view.View;

import io.vov.vitamio.widget.MediaController;

/**
 * 播放控制器显示监听
 */
class VideoPlayerShownListener implements MediaController.OnShownListener {
    /**
     * The parent activity holding this handler
     */
    final VideoPlayerActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    VideoPlayerShownListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        // The top bar appears together with the media controller. VideoPlayerHiddenListener hides
        // it again.
        activity.topBar.setVisibility(View.VISIBLE);
    }
}
