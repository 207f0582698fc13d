/*
 * Receives Volley errors for the home activity and does nothing with them, so a failed request
 * shows nothing.
 */
package com.tellaren.app.ui;

import com.android.volley.VolleyError;

class HomeErrorListener implements com.android.volley.Response.ErrorListener {
	final HomeActivity activity;

	HomeErrorListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
};
