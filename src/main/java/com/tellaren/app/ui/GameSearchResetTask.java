/*
 * Sets page back to 1 and searches again; the response handler then clears the old results before
 * adding the new ones.
 */
package com.tellaren.app.ui;

class GameSearchResetTask implements Runnable {
	final GameSearchActivity activity;

	GameSearchResetTask(GameSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page = 1;
		activity.search();
	}
};
