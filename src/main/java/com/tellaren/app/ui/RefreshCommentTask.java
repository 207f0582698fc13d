package com.tellaren.app.ui;

import android.os.AsyncTask;

class RefreshCommentTask extends AsyncTask {
    final UserCommentActivity activity;

    RefreshCommentTask(UserCommentActivity userCommentActivity) {
        activity = userCommentActivity;
    }

    protected void finishRefresh(String[] strArr) {
        activity.pullRefreshScrollView.onRefreshComplete();
        super.onPostExecute(strArr);
    }

    protected String[] refreshInBackground(Void... voidArr) {
        activity.loadComments();
        // keep the refresh indicator visible for a moment
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return refreshInBackground((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        finishRefresh((String[]) obj);
    }
}
