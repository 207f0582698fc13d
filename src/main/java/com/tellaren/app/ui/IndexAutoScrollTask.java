/*
 * Timer task that sends message 1 to the activity's handler on each tick, and the handler then
 * advances the banner pager on its own thread.
 */
package com.tellaren.app.ui;

import android.os.Message;

import java.util.TimerTask;

/**
 * 计时器任务，用定时器发送消息，让banner自动翻页<br>
 * 
 */
class IndexAutoScrollTask extends TimerTask {

	final VideoIndexActivity activity;

	IndexAutoScrollTask(VideoIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// obtainMessage takes a message from the pool that is already targeted at this handler.
		Message msg = activity.messageHandler.obtainMessage();
		msg.what = 1;
		activity.messageHandler.sendMessage(msg);
	}

}
