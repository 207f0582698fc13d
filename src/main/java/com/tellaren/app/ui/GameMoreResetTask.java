/*
 * Reloads the first page at offset 0; the response handler clears the old list because page is 1.
 */
package com.tellaren.app.ui;

class GameMoreResetTask implements Runnable {
	final GameMoreActivity activity;

	GameMoreResetTask(GameMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page = 1;
		activity.loadData(activity.moreUrl + "0");
	}
};
