/*
 * Restarts the search from offset 0, which makes the reply replace the current results instead of
 * adding to them.
 */
package com.tellaren.app.ui;

class HtmlGameRefreshTask implements Runnable {
	final HtmlGameSearchActivity activity;

	HtmlGameRefreshTask(HtmlGameSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.offset = 0;
		activity.searchGames();
	}
}
