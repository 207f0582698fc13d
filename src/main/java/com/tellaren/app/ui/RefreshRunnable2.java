/*
 * Resets the category video screen to page 1. It then fetches path, used as a format string that
 * receives categoryId, with offset 0 appended as text.
 */
package com.tellaren.app.ui;

class RefreshRunnable2 implements Runnable {
    final CategoryVedioActivity activity;

    RefreshRunnable2(CategoryVedioActivity categoryVedioActivity) {
        activity = categoryVedioActivity;
    }

    @Override
    public void run() {
        activity.page = 1;
        activity.fetchData(String.format(activity.path, activity.categoryId) + 0);
    }
}
