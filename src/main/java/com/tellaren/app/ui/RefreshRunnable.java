/*
 * Resets offset to 0 and requests again; the list is cleared only when the response arrives.
 */
package com.tellaren.app.ui;

class RefreshRunnable implements Runnable {
	final GameListFragment fragment;

	RefreshRunnable(GameListFragment h5GameListFragment) {
		this.fragment = h5GameListFragment;
	}

	@Override
	public void run() {
		fragment.offset = 0;
		fragment.requestGames();
	}
}
