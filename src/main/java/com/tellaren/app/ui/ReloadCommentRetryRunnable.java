/*
 * Wraps UserCommentActivity.loadComments in a Runnable, so the reload can be handed to anything
 * that accepts a Runnable.
 */
package com.tellaren.app.ui;

class ReloadCommentRetryRunnable implements Runnable {
    final UserCommentActivity activity;

    ReloadCommentRetryRunnable(UserCommentActivity userCommentActivity) {
        activity = userCommentActivity;
    }

    @Override
    public void run() {
        activity.loadComments();
    }
}
