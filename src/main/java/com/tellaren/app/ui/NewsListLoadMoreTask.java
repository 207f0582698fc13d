/*
 * Advances to the next page and loads it, with the record offset appended to path. With pageSize
 * 10, moving to page 3 appends 20.
 */
package com.tellaren.app.ui;

class NewsListLoadMoreTask implements Runnable {
	final NewsListActivity activity;

	NewsListLoadMoreTask(NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page++;
		activity.loadList(activity.path + (activity.page - 1) * activity.pageSize);
	}
}
