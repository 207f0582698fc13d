package com.tellaren.app.ui;

class WeiboUserPlaceholderTask implements Runnable {
    /**
     * The parent activity holding this handler
     */
    final WeiboUserActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WeiboUserPlaceholderTask(WeiboUserActivity activity) {
        this.activity = activity;
    }

    /**
     * The body is empty, so running this task changes no state of the activity.
     */
    @Override
    public void run() {
    }
}
