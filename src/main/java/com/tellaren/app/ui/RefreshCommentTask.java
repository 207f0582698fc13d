/*
 * Performs a comment reload for a pull-to-refresh. In the background it calls loadComments and
 * then sleeps for one second; afterwards it tells the pull-refresh scroll view that the refresh is
 * complete. The raw AsyncTask overrides only cast their arguments and forward to the typed
 * helpers.
 */
package com.tellaren.app.ui;

import android.os.AsyncTask;

class RefreshCommentTask extends AsyncTask {
    final UserCommentActivity activity;

    RefreshCommentTask(UserCommentActivity userCommentActivity) {
        activity = userCommentActivity;
    }

    protected void finishRefresh(String[] result) {
        activity.pullRefreshScrollView.onRefreshComplete();
        super.onPostExecute(result);
    }

    protected String[] refreshInBackground(Void... params) {
        activity.loadComments();
        // keep the refresh indicator visible for a moment
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        // No result is produced, so finishRefresh always receives null.
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return refreshInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        finishRefresh((String[]) result);
    }
}
