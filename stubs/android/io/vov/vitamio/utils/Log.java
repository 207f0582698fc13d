/*
 * Stand-in for the Vitamio player library: its log helper, which takes a format and arguments.
 */
package io.vov.vitamio.utils;

public class Log {
	public static void d(String format, Object... args) {
		android.util.Log.d("vitamio", String.format(format, args));
	}
}
