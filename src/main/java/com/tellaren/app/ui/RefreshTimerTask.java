/*
 * Runs on the Timer's thread and only posts message code 1 to the game center activity's handler.
 * That handler also receives code 2 from GameCenterResponseHandler.
 */
package com.tellaren.app.ui;

import android.os.Message;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
	final GameCenterActivity activity;

	RefreshTimerTask(GameCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = activity.handler.obtainMessage();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
	
}
