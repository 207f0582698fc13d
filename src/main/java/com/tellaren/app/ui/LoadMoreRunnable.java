/*
 * Moves offset one page forward, for example from 20 to 40, and requests again; a nonzero offset
 * makes the response append.
 */
package com.tellaren.app.ui;

class LoadMoreRunnable implements Runnable {
	final GameListFragment fragment;

	LoadMoreRunnable(GameListFragment h5GameListFragment) {
		fragment = h5GameListFragment;
	}

	@Override
	public void run() {
		fragment.offset += fragment.pageSize;
		fragment.requestGames();
	}
}
