/*
 * Dialog callback for declining an update: it stores true under the "rejectupdate" preference and
 * closes the dialog. UpdateLaterListener writes false to the same key, so the two choices differ
 * only in that flag.
 */
package com.tellaren.app.ui;

import com.tellaren.fz.callback.Callback;
import com.tellaren.fz.utils.PreferenceHelper;
import com.tellaren.fz.view.ConfirmDialog;

class UpdateIgnoreListener implements Callback {
    final SettingActivity activity;
    private final PreferenceHelper prefs;
    private final ConfirmDialog dialog;

    UpdateIgnoreListener(SettingActivity settingActivity, PreferenceHelper preferenceHelper, ConfirmDialog confirmDialog) {
        activity = settingActivity;
        prefs = preferenceHelper;
        dialog = confirmDialog;
    }

    @Override
    public void execute() {
        prefs.putBoolean("rejectupdate", true);
        dialog.dismiss();
    }
}
