/*
 * Starts a new UploadRefreshTask for UserUploadActivity on every pull-to-refresh gesture, so each
 * pull gets its own task instance.
 */
package com.tellaren.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class UserUploadRefreshListener implements OnRefreshListener {
    final UserUploadActivity activity;

    UserUploadRefreshListener(UserUploadActivity userUploadActivity) {
        activity = userUploadActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase pullToRefreshBase) {
        new UploadRefreshTask(activity).execute(new Void[0]);
    }
}
