package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 隐藏提示视图的Handler
 */
class VideoPlayerHideHandler extends Handler {
    /**
     * The parent activity holding this handler
     */
    final VideoPlayerActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    VideoPlayerHideHandler(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
    @Override
    public void handleMessage(Message msg) {
        // Every message hides the hint view, whatever its what or arguments. GONE also frees the
        // space the view took in the layout.
        activity.hintView.setVisibility(View.GONE);
    }
}
