/*
 * Receives the ad endpoint's Volley reply, stores the body in the static cache on VideoActivity,
 * and has the fragment render it.
 */
package com.tellaren.app.ui;

import com.android.volley.Response.Listener;

class AdResponseListener2 implements Listener {
	
	final GameAdFragment fragment;
	AdResponseListener2(GameAdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		// Volley hands over the body as Object; the cast relies on the request being a
		// StringRequest.
		handleAdResponse((String) response);
	}

	public void handleAdResponse(String content) {
		//缓存本次返回的内容，下次加载的时候直接加载缓存
		VideoActivity.cachedAdJson = content;
		// loadAd now finds a non-null cache, so it parses and shows the ad instead of requesting
		// again.
		fragment.loadAd();
	}
}
