/*
 * Dialog callback that accepts an update. It builds a DownloadEntry from the Android URL in
 * SettingActivity.version, which CheckVersionHandler sets before showing the dialog. It hands the
 * entry to the shared DownloadManager and then closes the dialog.
 */
package com.tellaren.app.ui;

import com.tellaren.fz.callback.Callback;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.utils.DownloadManager;
import com.tellaren.fz.view.ConfirmDialog;

class UpdateConfirmListener implements Callback {
    private final ConfirmDialog dialog;
    final SettingActivity activity;

    UpdateConfirmListener(SettingActivity settingActivity, ConfirmDialog confirmDialog) {
        activity = settingActivity;
        dialog = confirmDialog;
    }

    @Override
    public void execute() {
        // The download is always saved under the fixed name "demo_app.apk", whatever the version
        // is.
        DownloadEntry downloadEntry = new DownloadEntry(activity.version.getV_android_url(), "demo_app.apk", "");
        DownloadManager.getInstance().checkAndDownload(downloadEntry, activity);
        dialog.dismiss();
    }
}
