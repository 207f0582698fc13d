/*
 * Dialog callback for postponing an update: it closes the dialog and writes false to
 * "rejectupdate". Since UpdateIgnoreListener sets that key to true, choosing "later" clears an
 * earlier "ignore".
 */
package com.tellaren.app.ui;

import com.tellaren.fz.callback.Callback;
import com.tellaren.fz.utils.PreferenceHelper;
import com.tellaren.fz.view.ConfirmDialog;

class UpdateLaterListener implements Callback {
    private final PreferenceHelper prefs;
    private final ConfirmDialog dialog;
    final SettingActivity activity;

    UpdateLaterListener(SettingActivity settingActivity, ConfirmDialog confirmDialog, PreferenceHelper preferenceHelper) {
        activity = settingActivity;
        dialog = confirmDialog;
        prefs = preferenceHelper;
    }

    @Override
    public void execute() {
        dialog.dismiss();
        prefs.putBoolean("rejectupdate", false);
    }
}
