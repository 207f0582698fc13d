package com.tellaren.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.g;

class UserUploadRefreshListener implements g {
    final UserUploadActivity activity;

    UserUploadRefreshListener(UserUploadActivity userUploadActivity) {
        activity = userUploadActivity;
    }

    @Override
    public void a(PullToRefreshBase pullToRefreshBase) {
        new UploadRefreshTask(activity).execute(new Void[0]);
    }
}
