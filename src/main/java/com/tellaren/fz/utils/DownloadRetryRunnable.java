/*
 * Runs on the DownloadTask's handler once the network is back, and starts a fresh DownloadTask
 * only if the entry's state is still "2".
 */
package com.tellaren.fz.utils;

import com.tellaren.fz.entity.DownloadEntry;

class DownloadRetryRunnable implements Runnable {
	private final DownloadEntry entry;
	final DownloadRetryTimerTask retryTask;

	DownloadRetryRunnable(DownloadRetryTimerTask retryTask, DownloadEntry entry) {
		super();
		this.retryTask = retryTask;
		this.entry = entry;
	}

	@Override
	public void run() {
		// 仅在任务仍处于等待状态时开始下载
		if (String.valueOf(2).equals(
				entry.getState())) {
			new DownloadTask(retryTask.task.context, entry).execute();
		}
	}
}
