package com.tellaren.app.ui;

/**
 * 下拉刷新任务，不做任何操作
 */
class VideoListIdleTask implements Runnable {
    /**
     * The parent fragment holding this task
     */
    final VideoListFragment2 fragment;

    /**
     * Construct a new task
     *
     * @param fragment the parent fragment
     */
    VideoListIdleTask(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * The body is empty. onRefresh posts this task, so a pull refresh leaves the list unchanged.
     */
    @Override
    public void run() {
    }
}
