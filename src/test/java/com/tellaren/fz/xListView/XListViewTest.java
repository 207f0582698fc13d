/*
 * Tests the pull-to-refresh list on its own, in a bare activity with a two-item adapter. The test
 * class itself is the listener and counts refresh and load-more calls. Touches go straight to
 * onTouchEvent and layout is forced by hand, so the header height can be read after each step.
 */
package com.tellaren.fz.xListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.tellaren.fz.R;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest implements XListViewListener {
	private XListView list;
	private int refreshes;
	private int loads;

	@Before
	public void setUp() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		list = new XListView(activity, null);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		list.setXListViewListener(this);
		activity.setContentView(list);
		layout();
	}

	@Override
	public void onRefresh() {
		refreshes++;
	}

	@Override
	public void onLoadMore() {
		loads++;
	}

	/**
	 * Idles first so that posted work has run, then measures and lays out at exactly 320 by 480 so
	 * that children get real heights.
	 */
	private void layout() {
		shadowOf(Looper.getMainLooper()).idle();
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 480);
	}

	/**
	 * Sends one down, one move by the given distance and one up, 10 ms apart on the same x.
	 */
	private void pullDown(float distance) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
	}

	private int headerHeight() {
		layout();
		// Child 0 is the pull header, whose height is 0 while collapsed.
		return list.getChildAt(0).getHeight();
	}

	@Test
	public void aLongPullRefreshesAndStopRefreshFromAWorkerCollapsesTheHeader() throws Exception {
		assertEquals(0, headerHeight());
		pullDown(400);
		assertEquals(1, refreshes);
		assertTrue(headerHeight() > 0);

		// stopRefresh is called off the main thread. The header collapses by the next layout,
		// which idles the main looper first.
		Thread worker = new Thread(list::stopRefresh);
		worker.start();
		worker.join();
		assertEquals(0, headerHeight());
	}

	@Test
	public void disabledPullsDoNothing() {
		list.setPullRefreshEnable(false);
		list.setPullLoadEnable(false);
		pullDown(400);
		list.findViewById(R.id.xlistview_footer_content).performClick();
		assertEquals(0, refreshes);
		assertEquals(0, loads);

		// Once re-enabled, the first footer tap starts a load. The second, made while that load is
		// still running, is ignored.
		list.setPullLoadEnable(true);
		list.findViewById(R.id.xlistview_footer_content).performClick();
		list.findViewById(R.id.xlistview_footer_content).performClick();
		assertEquals("a load in progress is not started twice", 1, loads);
	}
}
