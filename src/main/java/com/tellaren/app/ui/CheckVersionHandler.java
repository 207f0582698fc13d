/*
 * Handles the version-check reply for SettingActivity. It parses the "version" array, stores the
 * first entry on the activity, and compares that entry's Android version code with the installed
 * one. A newer code opens the update dialog; otherwise a toast says the app is already current.
 * The loading dialog is dismissed on both success and failure.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.Version;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

class CheckVersionHandler extends AsyncHttpResponseHandler {
    final SettingActivity activity;

    CheckVersionHandler(SettingActivity settingActivity) {
        super();
        activity = settingActivity;
    }

    @Override
    public void onSuccess(String response) {
        List versions = JSON.parseArray(JSON.parseObject(response).getString("version"), Version.class);
        // An empty array skips both the dialog and the toast and leaves activity.version
        // unchanged.
        if (versions.size() > 0) {
            // Kept on the activity because UpdateConfirmListener later reads the download URL from
            // it.
            activity.version = (Version) versions.get(0);
            if (activity.version.getV_android_versioncode() > activity.getVersionCode()) {
                activity.showUpdateDialog();
            } else {
                Toast.makeText(activity, "当前版本已经是最新版本", Toast.LENGTH_SHORT).show();
            }
        }
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, activity.getResources().getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
        LoadingDialogHelper.dismissLoading();
    }
}
