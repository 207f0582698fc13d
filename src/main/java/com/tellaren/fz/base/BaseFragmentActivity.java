/*
 * Applies BaseActivity's logging pattern to a support-library FragmentActivity: each overridden
 * callback logs "feizhu" with the class name and "method: <caller>", then calls the superclass.
 * onCreate adds the activity to AppContext and onDestroy removes it. Unlike BaseActivity,
 * onDestroy here does not cancel HttpHelper requests, and there is no openActivity helper.
 */
package com.tellaren.fz.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.tellaren.fz.AppContext;

public abstract class BaseFragmentActivity extends FragmentActivity {


	public static String getCallerMethodName() {
		StringBuffer sb = new StringBuffer();
		// Index 1 is the frame of whichever method called this helper, so onStop yields "method:
		// onStop".
		StackTraceElement[] sts = new Throwable().getStackTrace();
		sb.append("method: " + sts[1].getMethodName());
		return sb.toString();
	}

	/**
	 * Only logs: FragmentActivity has no such method to delegate to.
	 */
	protected void a() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
	}

	@Override
	public void finish() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppContext.getInstance().addActivity(this);
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// This removal mirrors the addActivity call in onCreate, keeping AppContext registration
		// balanced across the lifecycle.
		AppContext.getInstance().removeActivity(this);
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onDestroy();
	}

	protected void onNewIntent(Intent intent) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onStart();
	}

	@Override
	protected void onStop() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onStop();
		
	}
}
