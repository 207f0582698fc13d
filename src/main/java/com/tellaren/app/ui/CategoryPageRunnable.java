/*
 * Requests the next page for CategoryVedioActivity: it increments page, then appends the
 * zero-based item offset to the formatted category path.
 */
package com.tellaren.app.ui;

class CategoryPageRunnable implements Runnable {
    final CategoryVedioActivity activity;

    CategoryPageRunnable(CategoryVedioActivity categoryVedioActivity) {
        activity = categoryVedioActivity;
    }

    @Override
    public void run() {
        activity.page++;
        // With page going from 2 to 3 and pageSize 10, the appended offset is (3 - 1) * 10 = 20.
        activity.fetchData(String.format(activity.path, activity.categoryId) + (activity.page - 1) * activity.pageSize);
    }
}
