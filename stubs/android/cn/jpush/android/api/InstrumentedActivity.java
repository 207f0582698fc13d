/*
 * Stand-in for the JPush push library: the activity base class its screens extend.
 * Push is not rebuilt, so it is a plain Activity.
 */
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
