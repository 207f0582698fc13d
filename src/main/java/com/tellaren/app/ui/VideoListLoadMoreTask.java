package com.tellaren.app.ui;

/**
 * 加载更多视频任务
 */
class VideoListLoadMoreTask implements Runnable {
    /**
     * The parent fragment holding this task
     */
    final VideoListFragment2 fragment;

    /**
     * Construct a new task
     *
     * @param fragment the parent fragment
     */
    VideoListLoadMoreTask(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Runs on the fragment's handler and fetches page + 1 with the stored query string.
        fragment.requestVideos();
    }
}
