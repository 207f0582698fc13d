/*
 * Runs on the Timer's own thread and only posts message code 1 to the fragment's banner handler,
 * so the page change itself happens on the handler's thread.
 */
package com.tellaren.app.ui;

import android.os.Message;

import java.util.TimerTask;

class BannerTimerTask extends TimerTask {
	final GameListFragment fragment;

	BannerTimerTask(GameListFragment h5GameListFragment) {
		this.fragment = h5GameListFragment;
	}

	@Override
	public void run() {
		Message message = fragment.bannerHandler.obtainMessage();
		message.what = 1;
		fragment.bannerHandler.sendMessage(message);
	}
	
}
