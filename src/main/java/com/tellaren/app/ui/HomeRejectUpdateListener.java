/*
 * Handles rejecting the update: stores rejectupdate as true in the given preferences and then
 * closes the dialog.
 */
package com.tellaren.app.ui;

import com.tellaren.fz.callback.Callback;
import com.tellaren.fz.utils.PreferenceHelper;
import com.tellaren.fz.view.ConfirmDialog;

class HomeRejectUpdateListener implements Callback {
	final HomeActivity activity;
	private final PreferenceHelper settings;
	private final ConfirmDialog dialog;

	HomeRejectUpdateListener(HomeActivity activity, PreferenceHelper settings, ConfirmDialog dialog) {
		this.activity = activity;
		this.settings = settings;
		this.dialog = dialog;
	}

	@Override
	public void execute() {
		settings.putBoolean("rejectupdate", true);
		dialog.dismiss();
	}
};
