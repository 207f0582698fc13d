/*
 * Clears the activity's backPressed flag when the timer fires; this runs on the Timer's thread.
 */
package com.tellaren.app.ui;

import java.util.TimerTask;

class HomeFlagResetTask extends TimerTask {
	final HomeActivity activity;

	HomeFlagResetTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.backPressed = false;
	}
};
