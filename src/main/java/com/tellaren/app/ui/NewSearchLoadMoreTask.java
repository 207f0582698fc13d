/*
 * Moves the search screen to its next page number, then reruns searchNews so that page is fetched.
 */
package com.tellaren.app.ui;

class NewSearchLoadMoreTask implements Runnable {
	final NewSearchActivity activity;

	NewSearchLoadMoreTask(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page++;
		activity.searchNews();
	}
}
