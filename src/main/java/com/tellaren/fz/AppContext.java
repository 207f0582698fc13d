/*
 * Process-wide holder for a static current user and a lazily created singleton that tracks live
 * activities in the order they were added. openActivity launches the target class from the most
 * recently added activity. It does nothing when no activity is registered.
 */
package com.tellaren.fz;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Intent;

import com.tellaren.fz.entity.User;

/**
 * 全局上下文：当前登录用户与存活的Activity列表
 */
public class AppContext {
	public static User CurrentUser;
	private static AppContext instance;
	private List<Activity> activities = new ArrayList<Activity>();

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 从最新的Activity打开cls
	 */
	public void openActivity(Class cls) {
		if (activities.isEmpty()) {
			return;
		}
		Activity top = activities.get(activities.size() - 1);
		top.startActivity(new Intent(top, cls));
	}
}
