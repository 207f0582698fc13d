package com.tellaren.app.ui;

/**
 * Placeholder任务类
 */
class WeiboInfoPlaceholderTask implements Runnable {
    /**
     * The parent activity holding this handler
     */
    final WeiboInfoActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WeiboInfoPlaceholderTask(WeiboInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The body is empty, so running this task changes no state of the activity.
     */
    @Override
    public void run() {
    }
}
