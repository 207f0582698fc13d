/*
 * Resets the search screen to page 1 and reruns searchNews, so the results restart from the first
 * page.
 */
package com.tellaren.app.ui;

class NewSearchRefreshTask implements Runnable {
	final NewSearchActivity activity;

	NewSearchRefreshTask(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page = 1;
		activity.searchNews();
	}
}
