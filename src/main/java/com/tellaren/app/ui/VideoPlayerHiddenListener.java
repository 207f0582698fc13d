package com.tellaren.app.ui;

import android.view.View;

import io.vov.vitamio.widget.MediaController;

/**
 * 播放控制器隐藏监听
 */
class VideoPlayerHiddenListener implements MediaController.OnHiddenListener {
    /**
     * The parent activity holding this handler
     */
    final VideoPlayerActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    VideoPlayerHiddenListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     *
     * @see io.vov.vitamio.widget.MediaController.OnHiddenListener#onHidden()
     */
    @Override
    public void onHidden() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE, so the video area does not
        // shift when the controller hides.
        activity.topBar.setVisibility(View.INVISIBLE);
    }
}
