package com.tellaren.app.ui;

import android.view.View;

/**
 * 播放器退出点击监听器
 */
class VideoPlayerExitClickListener implements View.OnClickListener {
    /**
     * The parent activity holding this handler
     */
    final VideoPlayerActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    VideoPlayerExitClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Result code 700 is set before finish(), so the caller receives it when this screen
        // closes.
        activity.setResult(700);
        activity.finish();
    }
}
