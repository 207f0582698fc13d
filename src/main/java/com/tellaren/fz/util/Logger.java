/*
 * Static wrappers over Android logging; errors use a fixed tag, debug messages a caller-supplied
 * tag.
 */
package com.tellaren.fz.util;

import android.util.Log;

public class Logger {

	private static boolean enabled = true;

	public static void logError(String msg) {
		if (enabled) {
			Log.e("FeiZhu", msg);
		}
	}

	public static void logDebug(String tag, String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
	}

}
