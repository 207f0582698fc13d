/*
 * Wraps UserUploadActivity.loadData in a Runnable so the upload list can be reloaded wherever a
 * Runnable is accepted.
 */
package com.tellaren.app.ui;

class UserUploadReloadRunnable implements Runnable {
    final UserUploadActivity activity;

    UserUploadReloadRunnable(UserUploadActivity userUploadActivity) {
        activity = userUploadActivity;
    }

    @Override
    public void run() {
        activity.loadData();
    }
}
