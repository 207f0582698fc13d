/*
 * Confirms the update dialog by downloading the APK at the server version's Android URL under a
 * fixed file name, then closes the dialog.
 */
package com.tellaren.app.ui;

import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.callback.Callback;
import com.tellaren.fz.utils.DownloadManager;
import com.tellaren.fz.view.ConfirmDialog;

class HomeDownloadConfirmListener implements Callback {
	final HomeActivity activity;
	private final ConfirmDialog dialog;

	HomeDownloadConfirmListener(HomeActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void execute() {
		// activity.version must already be set; HomeVersionCallback sets it before showing the
		// dialog.
		DownloadEntry entry = new DownloadEntry(activity.version.getV_android_url(), "示例应用.apk", "");
		DownloadManager.getInstance().startDownload(activity, entry);
		dialog.dismiss();
	}
};
