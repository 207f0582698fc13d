/*
 * Volley error callback for the news detail request. Any failure only shows the network-error
 * toast and leaves the activity's current news and views as they were.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.tellaren.fz.R;

class NewsDetailErrorListener implements ErrorListener {
	final NewsActivity activity;

	NewsDetailErrorListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// the list item is already on screen
		Toast.makeText(activity, R.string.net_work_error, Toast.LENGTH_SHORT).show();
	}
}
