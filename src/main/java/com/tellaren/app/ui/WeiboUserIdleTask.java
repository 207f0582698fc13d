package com.tellaren.app.ui;

class WeiboUserIdleTask implements Runnable {
    /**
     * The parent activity holding this handler
     */
    final WeiboUserActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WeiboUserIdleTask(WeiboUserActivity activity) {
        this.activity = activity;
    }

    /**
     * The body is empty, so running this task has no effect.
     */
    @Override
    public void run() {
    }
}
