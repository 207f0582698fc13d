package com.tellaren.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.g;

class CommentRefreshListener implements g {
    final UserCommentActivity activity;

    CommentRefreshListener(UserCommentActivity userCommentActivity) {
        activity = userCommentActivity;
    }

    @Override
    public void a(PullToRefreshBase pullToRefreshBase) {
        new RefreshCommentTask(activity).execute(new Void[0]);
    }
}
