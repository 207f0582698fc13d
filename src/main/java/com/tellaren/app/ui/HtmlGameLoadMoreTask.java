package com.tellaren.app.ui;

class HtmlGameLoadMoreTask implements Runnable {
	final HtmlGameSearchActivity activity;

	HtmlGameLoadMoreTask(HtmlGameSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// page is an item offset, 20 games per request
		activity.page += 20;
		activity.searchGames();
	}
}
