package com.tellaren.app.ui;

class LoadFirstPageRunnable implements Runnable {
    final UserCategoryVedioActivity activity;

    LoadFirstPageRunnable(UserCategoryVedioActivity userCategoryVedioActivity) {
        activity = userCategoryVedioActivity;
    }

    @Override
    public void run() {
        activity.pageIndex = 1;
        activity.loadVideos(new StringBuilder(String.valueOf(String.format(activity.requestPath, activity.pageOffset))).append(0).toString());
    }
}
