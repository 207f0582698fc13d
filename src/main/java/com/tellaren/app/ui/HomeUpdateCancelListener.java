/*
 * Only closes the update dialog; unlike the reject handler, it stores no preference.
 */
package com.tellaren.app.ui;

import com.tellaren.fz.callback.Callback;
import com.tellaren.fz.view.ConfirmDialog;

class HomeUpdateCancelListener implements Callback {
	final HomeActivity activity;
	private final ConfirmDialog dialog;

	HomeUpdateCancelListener(HomeActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void execute() {
		dialog.dismiss();
	}
};
