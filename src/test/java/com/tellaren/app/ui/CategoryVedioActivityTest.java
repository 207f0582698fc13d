/*
 * Drives the video category list screen under Robolectric against the test server. Each test opens
 * the screen with a path and a title extra, waits until the server's replies land in the
 * activity's videos list, then clicks the footer, tabs and rows and checks the list size, toasts
 * and started intents. The static helpers are package-private. loadMore waits on the running
 * total, so callers pass the size expected after the page arrives: 40 after a first page of 20,
 * not 20.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.Video;
import com.tellaren.fz.utils.UrlConstants;

@RunWith(RobolectricTestRunner.class)
public class CategoryVedioActivityTest {

	/**
	 * The server is started before the screen opens because creating the screen sends the first
	 * page request at once, and the waits below depend on that request being answered.
	 */
	static CategoryVedioActivity open(String path, String title) {
		TestSupport.startServer();
		// as the video home's section header sends it
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryVedioActivity.class);
		intent.putExtra("path", path);
		intent.putExtra("title", title);
		return TestSupport.open(intent);
	}

	/**
	 * expected is the cumulative list size after the next page is appended, not the size of that
	 * page, so the week test passes 30 and then 40.
	 */
	static void loadMore(CategoryVedioActivity a, int expected) {
		a.findViewById(R.id.xlistview_footer_content).performClick();
		TestSupport.waitFor(expected + " videos", () -> a.videos.size() == expected);
	}

	@Test
	public void pagesSwitchesCategoriesAndOpensVideos() {
		CategoryVedioActivity a = open(UrlConstants.videoCenterUrl, "最新视频");
		TestSupport.waitFor("first page", () -> a.videos.size() == 20);
		// Twenty videos fill ten adapter rows, two per row. Row 0 holds videos 0 and 1, which is
		// why clicking the right half of row 0 below opens videos.get(1).
		assertEquals(10, a.adapter.getCount());
		loadMore(a, 40);
		// A footer click past 40 videos only raises the end-of-data toast, and the size check
		// after it confirms that nothing was appended.
		a.findViewById(R.id.xlistview_footer_content).performClick();
		TestSupport.waitFor("end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(40, a.videos.size());

		a.findViewById(R.id.list_category_kehuan).performClick();
		// Picking a category replaces the list rather than appending to it: it holds 3 videos, and
		// every one of them has v_type "2".
		TestSupport.waitFor("category 2", () -> a.videos.size() == 3);
		for (Object v : a.videos)
			assertEquals("2", ((Video) v).getV_type());
		// back to the first tab reloads all videos
		a.findViewById(R.id.category_tab_default).performClick();
		TestSupport.waitFor("all again", () -> a.videos.size() == 20);
		loadMore(a, 40);
		// a pull starts again from the first page
		a.onRefresh();
		// After the pull, page is back to 1 and the 40 loaded videos drop to 20, so a refresh
		// replaces the list instead of adding to it.
		TestSupport.waitFor("refreshed", () -> a.videos.size() == 20 && a.page == 1);

		View row = a.adapter.getView(0, null, (ListView) a.findViewById(R.id.category_listview));
		row.findViewById(R.id.right_container).performClick();
		Intent video = TestSupport.nextStarted(a);
		assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
		assertEquals(((Video) a.videos.get(1)).getV_id(), ((Video) video.getSerializableExtra("video")).getV_id());
	}

	@Test
	public void weekListHasNoTabsAndPagesByFifteen() {
		CategoryVedioActivity a = open(UrlConstants.videoWeekUrl, "最热视频");
		// The tab strip is already hidden before any reply arrives. Pages then come in fifteens,
		// 15 and then 30, and the third page brings only 10, reaching 40.
		assertEquals(View.GONE, a.findViewById(R.id.tab_scroll).getVisibility());
		TestSupport.waitFor("first page", () -> a.videos.size() == 15);
		loadMore(a, 30);
		loadMore(a, 40);
	}

	@Test
	public void anAnswerAfterLeavingIsDropped() {
		TestSupport.startServer();
		// The screen is built by hand rather than through open so that the controller can take it
		// through pause, stop and destroy.
		ActivityController<CategoryVedioActivity> controller = Robolectric.buildActivity(CategoryVedioActivity.class,
				new Intent().putExtra("path", UrlConstants.videoCenterUrl)).setup();
		CategoryVedioActivity a = controller.get();
		// Waiting for outstanding requests means the real first-page answer has landed before
		// destroy and cannot blur the check that follows.
		TestSupport.waitForRequests();
		controller.pause().stop().destroy();
		// Calling the callback directly after destroy stands for a reply that arrives late. The
		// list stays null, so that reply is not applied to the finished screen.
		new CategoryVideoCallback(a).onSuccess("{\"video\":[]}"); // a pull's answer, arriving late
		assertNull(a.videos);
	}

	@Test
	public void failedLoadShowsTheNetworkError() {
		// The server has no data for this path, so the load fails with the network-error toast and
		// leaves videos empty but not null.
		CategoryVedioActivity a = open(UrlConstants.appUrl + "nothing/%s/", "x");
		TestSupport.waitFor("error", () -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, a.videos.size());
	}
}
