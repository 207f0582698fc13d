package com.tellaren.app.ui;

import android.content.Intent;

/**
 * 欢迎界面启动后延时任务
 */
class WelcomeNavigateTask implements Runnable {
    /**
     * The parent activity holding this handler
     */
    final WelcomeActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WelcomeNavigateTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 结束欢迎界面
        activity.finish();
        // The welcome screen is finished before Home starts, so Back from Home does not return to
        // it.
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }
}
