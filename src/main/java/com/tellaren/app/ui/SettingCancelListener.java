/*
 * Cancel action for the settings confirm dialog. It only dismisses the dialog, leaving the cache
 * and the activity untouched.
 */
package com.tellaren.app.ui;

import com.tellaren.fz.callback.Callback;
import com.tellaren.fz.view.ConfirmDialog;

class SettingCancelListener implements Callback {
	final SettingActivity activity;
	private final ConfirmDialog dialog;

	SettingCancelListener(SettingActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void execute() {
		dialog.dismiss();
	}
};
