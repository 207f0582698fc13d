/*
 * Tests of the user video screen, opened with a UserVideo that carries only an id in the
 * "uservideo" extra. Playback, text reads and the offline-and-turn flow come from
 * VideoActivityTest, and time moves only when play idles the main looper. The long test walks the
 * info and related pages, next, tab and page sync, footer paging, full screen and share in that
 * order, since each step depends on the state the one before left. The other tests start offline,
 * or with a broken info route whose static URL is restored in finally.
 */
package com.tellaren.app.ui;

import static com.tellaren.app.ui.VideoActivityTest.play;
import static com.tellaren.app.ui.VideoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.MyApplication;
import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.utils.UrlConstants;

@RunWith(RobolectricTestRunner.class)
public class UserVideoActivityTest {

	@Before
	public void server() throws Exception {
		TestSupport.startServer();
	}

	static ActivityController<UserVideoActivity> open(String id) {
		UserVideo video = new UserVideo();
		video.setUv_id(id);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserVideoActivity.class).putExtra("uservideo", video);
		// setup drives the screen through creation to a resumed, visible activity before the test
		// touches it.
		return Robolectric.buildActivity(UserVideoActivity.class, intent).setup();
	}

	@Test
	public void watchesAUserVideoWithTabsPagingFullScreenNextAndShare() {
		ActivityController<UserVideoActivity> controller = open("1");
		UserVideoActivity a = controller.get();
		// The tab group is shown only once the info answer is in, so it marks the end of loading.
		TestSupport.waitFor("video info", () -> a.tabGroup.getVisibility() == View.VISIBLE);
		// Page 0 is the info fragment and page 1 the related list, and later casts rely on that
		// order.
		View info = ((AdFragment) a.pages.get(0)).getView();
		VideoListFragment related = (VideoListFragment) a.pages.get(1);
		assertEquals(a.video.getUv_name(), text(info, R.id.video_name));
		assertEquals("评分:6.0", text(info, R.id.video_rating));
		ListView list = (ListView) related.getView().findViewById(R.id.video_xlist);
		View row = related.adapter.getView(0, null, list);
		assertEquals(((UserVideo) related.videos.get(0)).getUv_name(), text(row, R.id.video_jsp_title));
		assertTrue(text(row, R.id.video_jsp_upload_time).startsWith("上传日期:20"));
		// Idling the main looper for 600 ms lets the player prepare and start.
		play(600);
		assertTrue(a.videoView.isPlaying());

		// the opened video is episode 0 of the list: next plays the first other one
		assertEquals("1", ((UserVideo) related.videos.get(0)).getUv_id());
		a.mediaController.findViewById(R.id.media_controller_ibnext).performClick();
		// The opened video is element 0, so next lands on element 1.
		assertSame(related.videos.get(1), a.video);

		// tabs and pages follow each other
		a.findViewById(R.id.user_video_top_tab_two_sb).performClick();
		// Tab two selects page 1, and moving the pager back to 0 must check tab one.
		assertEquals(1, a.viewPager.getCurrentItem());
		a.viewPager.setCurrentItem(0);
		assertEquals(R.id.user_video_top_tab_one_sb, a.tabGroup.getCheckedRadioButtonId());

		// 24 episodes (more once a test has uploaded): pages of 10, 10 and the rest, then "no more"
		View footer = list.findViewById(R.id.xlistview_footer_content);
		// With 24 episodes the pages hold 10, 10 and 4. The first two footer clicks reach 20 and
		// then more than 20, and the third finds nothing, so page stays at 2.
		footer.performClick();
		TestSupport.waitFor("page 2", () -> related.videos.size() == 20);
		footer.performClick();
		TestSupport.waitFor("page 3", () -> related.videos.size() > 20);
		footer.performClick();
		TestSupport.waitFor("no more", () -> "没有更多视频了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, related.page);

		// the full screen button turns the phone; the turned screen fills with the player
		a.mediaController.findViewById(R.id.mediacontroller_ibfullscreen).performClick();
		// The button only requests landscape. The test then changes the qualifiers and sends the
		// configuration change itself.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		// In landscape the container's width is the screen height measured at start, so the player
		// spans the long side.
		assertEquals(MyApplication.screenHeight, a.findViewById(R.id.video_view_container).getLayoutParams().width);
		assertEquals("退出全屏", text(a.mediaController, R.id.mediacontroller_ibfullscreen));

		a.mediaController.findViewById(R.id.media_controller_ibnext).performClick();
		// A second next after the one above moves on to element 2, and the info page follows the
		// new video.
		assertSame(related.videos.get(2), a.video);
		assertEquals(a.video.getUv_name(), text(info, R.id.video_name));
		a.mediaController.findViewById(R.id.media_controller_ibshare).performClick();
		// 10 ms of looper time lets the share result post its toast.
		play(10);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openedOfflineShowsRetryThatSurvivesTurningAndPlaysOnceOnline() {
		UserVideoActivity a = VideoActivityTest.openOfflineAndTurn(() -> open("3"), v -> v.tabGroup.getVisibility() == View.VISIBLE,
				R.id.video_play_over_return_btn);
		// Back in portrait after the turn, the container returns to the screen width.
		assertEquals(MyApplication.screenWidth, a.findViewById(R.id.video_view_container).getLayoutParams().width);
		assertTrue(a.videoView.isPlaying());
	}

	@Test
	public void failedInfoShowsBottomBarThatRetries() {
		String url = UrlConstants.userVideoUrl;
		try {
			// A route the server does not have makes the info request fail, so the bottom retry
			// bar shows.
			UrlConstants.userVideoUrl = UrlConstants.appUrl + "no_such_route/";
			// The request thread count is taken before opening, so the end of the test can check
			// that destroying the screen releases its threads.
			long threads = TestSupport.requestThreads();
			ActivityController<UserVideoActivity> controller = open("2");
			UserVideoActivity a = controller.get();
			TestSupport.waitFor("retry bar", () -> a.bottomBar.getVisibility() == View.VISIBLE);
			// The route is restored before the retry click so that the second request succeeds.
			UrlConstants.userVideoUrl = url;
			a.findViewById(R.id.user_video_bottom_bar_start_btn).performClick();
			// The bar hides at once on the click, before any answer.
			assertEquals(View.GONE, a.bottomBar.getVisibility());
			TestSupport.waitFor("video info", () -> a.tabGroup.getVisibility() == View.VISIBLE);
			assertEquals("2", a.video.getUv_id());
			controller.pause().stop().destroy();
			TestSupport.waitFor("the request queue to stop", () -> TestSupport.requestThreads() <= threads);
		} finally {
			// UrlConstants fields are static, so the route is put back even when an assertion
			// fails.
			UrlConstants.userVideoUrl = url;
		}
	}
}
