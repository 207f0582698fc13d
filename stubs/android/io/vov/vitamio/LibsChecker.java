/*
 * Stand-in for the Vitamio player library: the check that its native decoders are installed.
 * The stand-in player needs none, so the check always passes.
 */
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {
	public static boolean checkVitamioLibs(Activity context) {
		return true;
	}
}
