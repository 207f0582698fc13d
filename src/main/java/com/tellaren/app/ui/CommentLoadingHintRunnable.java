/*
 * Replaces UserCommentActivity's title text with a "refreshing, please wait" hint; because it
 * touches a view, it has to run on the UI thread.
 */
package com.tellaren.app.ui;

class CommentLoadingHintRunnable implements Runnable {
    final UserCommentActivity activity;

    CommentLoadingHintRunnable(UserCommentActivity userCommentActivity) {
        activity = userCommentActivity;
    }

    @Override
    public void run() {
        activity.titleText.setText("正在刷新数据，请稍等...");
    }
}
