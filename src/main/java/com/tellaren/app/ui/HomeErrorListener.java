package com.tellaren.app.ui;

import com.android.volley.VolleyError;

class HomeErrorListener implements com.android.volley.o {
	final HomeActivity activity;

	HomeErrorListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(VolleyError error) {
	}
};
