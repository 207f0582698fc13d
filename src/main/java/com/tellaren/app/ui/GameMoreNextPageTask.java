/*
 * Moves to the next page and loads it by item offset: going from page 1 to page 2 with a page size
 * of 20 requests offset 20.
 */
package com.tellaren.app.ui;

class GameMoreNextPageTask implements Runnable {
	final GameMoreActivity activity;

	GameMoreNextPageTask(GameMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page++;
		activity.loadData(activity.moreUrl + ((activity.page - 1) * activity.pageSize));
	}
};
