package com.tellaren.app.ui;

/**
 * 微博详情页的空任务
 */
class WeiboInfoIdleTask implements Runnable {
    /**
     * The parent activity holding this handler
     */
    final WeiboInfoActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WeiboInfoIdleTask(WeiboInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The body is empty, so running this task changes nothing in the activity.
     */
    @Override
    public void run() {
    }
}
