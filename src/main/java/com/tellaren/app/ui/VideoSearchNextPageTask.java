package com.tellaren.app.ui;

/**
 * 搜索结果下一页
 */
class VideoSearchNextPageTask implements Runnable {
    /**
     * The parent activity holding this handler
     */
    final VideoSearchActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    VideoSearchNextPageTask(VideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // page is incremented before loading, so loadSearchResults sees the next page number.
        activity.page++;
        activity.loadSearchResults();
    }
}
