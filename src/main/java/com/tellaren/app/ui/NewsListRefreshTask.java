/*
 * Resets to page 1 and loads path with offset 0 appended, so a refresh restarts from the first
 * record.
 */
package com.tellaren.app.ui;

class NewsListRefreshTask implements Runnable {
	final NewsListActivity activity;

	NewsListRefreshTask(NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page = 1;
		activity.loadList(activity.path + 0);
	}
}
