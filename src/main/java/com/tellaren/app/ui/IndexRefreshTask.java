/*
 * Runnable that only calls the activity's loadBanners, so banner loading can be passed wherever a
 * Runnable is expected.
 */
package com.tellaren.app.ui;

/**
 * 加载banner任务
 * 
 */
class IndexRefreshTask implements Runnable {

	final VideoIndexActivity activity;

	IndexRefreshTask(VideoIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadBanners();
	}

}
