/*
 * Timer callback that polls connectivity. On the first tick with a network, it cancels the timer
 * and itself, then posts the restart to the task's handler.
 */
package com.tellaren.fz.utils;

import com.tellaren.fz.entity.DownloadEntry;

import java.util.TimerTask;

class DownloadRetryTimerTask extends TimerTask {
	private final DownloadEntry entry;
	final DownloadTask task;

	DownloadRetryTimerTask(DownloadTask task, DownloadEntry entry) {
		super();
		this.task = task;
		this.entry = entry;
	}

	@Override
	public void run() {
		if (NetworkUtils.isNetworkAvailable(task.context)) {
			task.timer.cancel();
			task.timerTask.cancel();
			task.handler.post(new DownloadRetryRunnable(this, entry));
		}
	}
}
