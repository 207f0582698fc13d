/*
 * Base class for plain activities. Each lifecycle callback it overrides logs under tag "feizhu"
 * the class name plus "method: <caller>", then calls the superclass. onCreate registers the
 * activity with AppContext and onDestroy unregisters it, so the two must stay paired. onDestroy
 * also passes the activity to HttpHelper.ActivityUtils.cancelRequests. openActivity starts another
 * activity by class, with optional extras.
 */
package com.tellaren.fz.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.utils.HttpHelper;

/**
 * Activity基类
 */
public abstract class BaseActivity extends Activity {
	public static final String TAG = BaseActivity.class.getSimpleName();
	protected Handler handler = null;

	/**
	 * Fragment中也有这么一个方法
	 */
	public static String getCallerMethodName() {
		// sts[0] is this method's own frame and sts[1] is its caller, so a call from onResume
		// returns "method: onResume". Moving this lookup into another helper would shift that
		// index.
		StringBuffer sb = new StringBuffer();
		StackTraceElement[] sts = new Throwable().getStackTrace();
		sb.append("method: " + sts[1].getMethodName());
		return sb.toString();
	}

	public void openActivity(Class cls) {
		openActivity(cls, null);
	}

	public void openActivity(Class cls, Bundle extras) {
		Intent intent = new Intent(this, cls);
		// A null bundle starts the activity with no extras, which the one-argument overload relies
		// on.
		if (extras != null) {
			intent.putExtras(extras);
		}
		this.startActivity(intent);
	}
	
	public void finish() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registration runs before super.onCreate, and onDestroy removes it again before
		// super.onDestroy.
		AppContext.getInstance().addActivity(this);
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		AppContext.getInstance().removeActivity(this);
		HttpHelper.ActivityUtils.cancelRequests(this, true);
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onNewIntent(intent);
	};

	protected void onPause() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onPause();
	};

	@Override
	protected void onRestart() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onRestart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onRestoreInstanceState(savedInstanceState);
	};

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
	};
}
