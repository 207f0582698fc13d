/*
 * Advances page by one and runs the search again; the response handler appends because page is no
 * longer 1.
 */
package com.tellaren.app.ui;

class GameSearchNextPageTask implements Runnable {
	final GameSearchActivity activity;

	GameSearchNextPageTask(GameSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page++;
		activity.search();
	}
};
