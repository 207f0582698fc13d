/*
 * Re-requests the comment list through UserCommentActivity.loadComments, the same call that
 * ReloadCommentRetryRunnable makes.
 */
package com.tellaren.app.ui;

class ReloadCommentRunnable implements Runnable {
    final UserCommentActivity activity;

    ReloadCommentRunnable(UserCommentActivity userCommentActivity) {
        activity = userCommentActivity;
    }

    @Override
    public void run() {
        activity.loadComments();
    }
}
