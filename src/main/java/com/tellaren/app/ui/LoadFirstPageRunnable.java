/*
 * Restarts UserCategoryVedioActivity's list from the beginning: it resets pageIndex to 1 and
 * requests item offset 0.
 */
package com.tellaren.app.ui;

class LoadFirstPageRunnable implements Runnable {
    final UserCategoryVedioActivity activity;

    LoadFirstPageRunnable(UserCategoryVedioActivity userCategoryVedioActivity) {
        activity = userCategoryVedioActivity;
    }

    @Override
    public void run() {
        // A pageIndex of 1 is what makes VideoListResponseHandler clear videoList before adding
        // the results.
        activity.pageIndex = 1;
        activity.loadVideos(String.format(activity.requestPath, activity.pageOffset) + 0);
    }
}
