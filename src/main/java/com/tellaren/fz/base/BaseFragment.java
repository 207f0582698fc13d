package com.tellaren.fz.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

/**
 * Logs lifecycle calls under the "feizhu" tag. Subclasses that override these methods must still
 * call super to keep both the log line and the base behaviour.
 */
public class BaseFragment extends Fragment {

	/**
	 * BaseActivity中也有这么一个方法
	 */
	public static String getCallerMethodName() {
		// Same frame lookup as in BaseActivity: sts[1] is the calling override, so each log line
		// is the class name directly followed by "method: " and that override's name.
		StringBuffer sb = new StringBuffer();
		StackTraceElement[] sts = new Throwable().getStackTrace();
		sb.append("method: " + sts[1].getMethodName());
		return sb.toString();
	}

	/**
	 * Called immediately after onCreateView() has returned, but before any
	 * saved state has been restored in to the view. This gives subclasses a
	 * chance to initialize themselves once they know their view hierarchy has
	 * been completely created. The fragment's view hierarchy is not however
	 * attached to its parent at this point.
	 */
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * This override and the ones down to onDestroy() all follow one pattern: log, then call the superclass
	 * version with the same arguments, returning its result unchanged. f(Bundle) only logs.
	 */
	public void onCreate(Bundle savedInstanceState) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onCreate(savedInstanceState);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onActivityCreated(savedInstanceState);
	}

	public void f(Bundle savedInstanceState) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
	}

	public void onSaveInstanceState(Bundle outState) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onSaveInstanceState(outState);
	}

	public View getView() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		return super.getView();
	}

	public void onStart() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onStart();
	}

	public void onResume() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onResume();
	}

	public void onStop() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onStop();
	}

	public void onPause() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onPause();
	}

	public void onDestroyView() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onDestroyView();
	}

	public void onDestroy() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onDestroy();
	}

	/**
	 * This is called when the overall system is running low on memory, and
	 * would like actively running processes to tighten their belts.
	 */
	public void onLowMemory() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.onLowMemory();
	}
}
