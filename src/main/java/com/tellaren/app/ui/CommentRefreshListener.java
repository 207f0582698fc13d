/*
 * Responds to a pull-to-refresh gesture on the comment screen by starting a new
 * RefreshCommentTask, which reloads the comments and then ends the refresh animation. Each pull
 * starts a separate task.
 */
package com.tellaren.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class CommentRefreshListener implements OnRefreshListener {
    final UserCommentActivity activity;

    CommentRefreshListener(UserCommentActivity userCommentActivity) {
        activity = userCommentActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase pullToRefreshBase) {
        new RefreshCommentTask(activity).execute(new Void[0]);
    }
}
