/*
 * Loads the following page for UserCategoryVedioActivity: pageIndex is incremented first, then
 * (pageIndex - 1) * pageSize is appended as the item offset.
 */
package com.tellaren.app.ui;

class LoadNextPageRunnable implements Runnable {
    final UserCategoryVedioActivity activity;

    LoadNextPageRunnable(UserCategoryVedioActivity userCategoryVedioActivity) {
        activity = userCategoryVedioActivity;
    }

    @Override
    public void run() {
        activity.pageIndex++;
        // With pageIndex going from 1 to 2 and pageSize 20, the offset is 20. Because the index is
        // no longer 1, the reply is appended.
        activity.loadVideos(String.format(activity.requestPath, activity.pageOffset) + (activity.pageIndex - 1) * activity.pageSize);
    }
}
