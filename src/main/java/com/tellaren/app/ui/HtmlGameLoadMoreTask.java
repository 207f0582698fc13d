/*
 * Moves the search offset forward one batch and fetches the next results with the same keyword.
 */
package com.tellaren.app.ui;

class HtmlGameLoadMoreTask implements Runnable {
	final HtmlGameSearchActivity activity;

	HtmlGameLoadMoreTask(HtmlGameSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// offset counts items, 20 games per request
		activity.offset += 20;
		activity.searchGames();
	}
}
