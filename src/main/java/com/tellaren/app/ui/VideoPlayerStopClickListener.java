package com.tellaren.app.ui;

import android.view.View;

class VideoPlayerStopClickListener implements View.OnClickListener {
    /**
     * The parent activity holding this handler
     */
    final VideoPlayerActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    VideoPlayerStopClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Playback is stopped before the activity finishes, so the video does not keep playing
        // while it closes.
        activity.videoView.stopPlayback();
        activity.finish();
    }
}
