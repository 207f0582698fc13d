package com.tellaren.app.ui;

/**
 * 搜索结果重置任务
 */
class VideoSearchResetTask implements Runnable {
    /**
     * The parent activity holding this handler
     */
    final VideoSearchActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    VideoSearchResetTask(VideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Back to page 1, so the response handler replaces the list instead of appending to it.
        activity.page = 1;
        activity.loadSearchResults();
    }
}
