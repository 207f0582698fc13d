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
	 * This override and the ones down to n() all follow one pattern: log, then call the superclass
	 * version with the same arguments, returning its result unchanged.
	 */
	public void d(Bundle savedInstanceState) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.d(savedInstanceState);
	}

	public void e(Bundle savedInstanceState) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.e(savedInstanceState);
	}

	public void f(Bundle savedInstanceState) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.f(savedInstanceState);
	}

	public void g(Bundle outState) {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.g(outState);
	}

	public View h() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		return super.h();
	}

	public void i() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.i();
	}

	public void j() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.j();
	}

	public void k() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.k();
	}

	public void l() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.l();
	}

	public void m() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.m();
	}

	public void n() {
		Log.d("feizhu", getClass().getName() + getCallerMethodName());
		super.n();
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
