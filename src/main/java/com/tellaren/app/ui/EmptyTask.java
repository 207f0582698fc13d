/*
 * Runnable bound to VideoIndexActivity whose run method does nothing.
 */
package com.tellaren.app.ui;

/**
 * 空任务
 * 
 */
class EmptyTask implements Runnable {

	final VideoIndexActivity activity;

	EmptyTask(VideoIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

	}

}
