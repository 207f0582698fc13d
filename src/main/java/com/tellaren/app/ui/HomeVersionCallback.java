/*
 * Reads the server's version list from a Volley response. It shows the update dialog when the
 * first entry has a higher Android version code than the installed one.
 */
package com.tellaren.app.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.entity.Version;

import java.util.List;

class HomeVersionCallback implements com.android.volley.Response.Listener {
	final HomeActivity activity;

	HomeVersionCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		parseVersion((String) response);
	}

	@SuppressWarnings("unchecked")
	public void parseVersion(String response) {
		JSONObject json = JSON.parseObject(response);
		List<Version> versions = JSON.parseArray(json.getString("version"), Version.class);
		if(versions.size() > 0) {
			// Stored before the dialog opens because the download confirm handler reads its URL.
			// An empty list leaves version unchanged.
			activity.version = versions.get(0);
			// offer the update only when the server has a newer build
			if(activity.version.getV_android_versioncode() > activity.getVersionCode()) {
				// For example, server code 12 against installed 10 opens the dialog; equal codes
				// do not.
				activity.showUpdateDialog();
			}
		}
	}
};
