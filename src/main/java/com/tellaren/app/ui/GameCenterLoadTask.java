/*
 * Runnable that calls the held GameCenterActivity's loadGameList on whatever thread or handler
 * executes it.
 */
package com.tellaren.app.ui;

class GameCenterLoadTask implements Runnable {
	final GameCenterActivity activity;

	GameCenterLoadTask(GameCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadGameList();
	}
}
