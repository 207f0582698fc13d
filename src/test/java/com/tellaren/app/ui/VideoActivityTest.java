/*
 * Tests of the video screen, plus static helpers (open, text, play, openOfflineAndTurn) that
 * UserVideoActivityTest reuses. Time moves only when play idles the main looper, so playback,
 * buffering and toasts happen at those calls. Network loss is simulated by clearing the shadow
 * ConnectivityManager's active network and later restoring the saved one. Static URLs and caches
 * are changed for some cases and, where it matters, restored in finally.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.MyApplication;
import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.entity.Video;
import com.tellaren.fz.utils.DownloadManager;
import com.tellaren.fz.utils.UrlConstants;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

	@Before
	public void server() throws Exception {
		TestSupport.startServer();
	}


	/**
	 * Only the id is set, so the screen must load the name, grade and list from the server.
	 */
	static ActivityController<VideoActivity> open(String id) {
		Video video = new Video();
		video.setV_id(id);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("video", video);
		return Robolectric.buildActivity(VideoActivity.class, intent).setup();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void play(long ms) {
		// Advances the main looper's clock by ms and runs every message due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void watchesAVideoWithItsGameAdRelatedListFullScreenNextAndShare() {
		// The cache is static and would otherwise carry an earlier test's answer.
		VideoActivity.cachedAdJson = null; // as in a new process: the game ad is fetched
		// A baseline for the check at the end that leaving the screen stops its request threads.
		long threads = TestSupport.requestThreads();
		ActivityController<VideoActivity> controller = open("1");
		VideoActivity a = controller.get();
		TestSupport.waitFor("video info", () -> a.tabGroup.getVisibility() == View.VISIBLE);
		GameAdFragment info = (GameAdFragment) a.pages.get(0);
		VideoListFragment2 related = (VideoListFragment2) a.pages.get(1);
		assertEquals(a.video.getV_name(), text(info.getView(), R.id.videoItemTitle));
		assertEquals("评分:" + a.video.getV_grade(), text(info.getView(), R.id.videoItemScore));
		// The related list's first page holds 10 videos.
		assertEquals(10, related.videos.size());

		// the stand-in player prepares, buffers to 100% and plays
		play(600);
		assertTrue(a.videoView.isPlaying());
		// The loading image is hidden once playback starts.
		assertEquals(View.GONE, a.findViewById(R.id.iv_video_loading).getVisibility());

		// the opened video is episode 0 of the list: next plays the first other one
		assertEquals("1", ((Video) related.videos.get(0)).getV_id());
		a.mediaController.findViewById(R.id.media_controller_ibnext).performClick();
		assertSame(related.videos.get(1), a.video);
		// currentIndex tracks the position in the related list.
		assertEquals(1, a.currentIndex);

		// a tap on the game ad downloads the game (down is 1)
		TestSupport.waitFor("game ad", () -> info.game != null);
		// The fetched ad is now cached, and its "down" value of 1 is what makes a tap download.
		assertTrue(VideoActivity.cachedAdJson.contains("\"down\":1"));
		// Mounted external storage lets the download be written, and clearDownloads removes
		// entries earlier tests left.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestSupport.clearDownloads(a);
		info.getView().findViewById(R.id.videoDownLoad).performClick();
		// The game's entry is found by its server path, and its leaving the queue marks the
		// download as finished.
		Object entry = DownloadManager.getInstance().getQueue().stream()
				.filter(e -> ((DownloadEntry) e).getSeverPath().equals(info.game.getG_url_android())).findFirst().get();
		TestSupport.waitFor("game download", () -> !DownloadManager.getInstance().getQueue().contains(entry));
		assertEquals(info.game.getG_name() + ".apk下载完成", ShadowToast.getTextOfLatestToast());

		// the list footer loads the next page
		ListView list = (ListView) related.getView().findViewById(R.id.listView);
		list.findViewById(R.id.xlistview_footer_content).performClick();
		// The footer click appends the second page of 10.
		TestSupport.waitFor("page 2", () -> related.videos.size() == 20);

		// a related video replaces the playing one
		list.performItemClick(null, 1, 0);
		// Item position 1 gives element 0 because the list counts its header as position 0, and
		// the info page switches with it.
		assertSame(related.videos.get(0), a.video);
		assertEquals(a.video.getV_name(), text(info.getView(), R.id.videoItemTitle));
		assertEquals("正在切换视频，请稍等", ShadowToast.getTextOfLatestToast());
		play(600);
		assertTrue(a.videoView.isPlaying());

		// turning the phone: the player fills the screen and the bar shows next and share
		RuntimeEnvironment.setQualifiers("+land");
		// The qualifier change and configurationChange stand for turning the phone.
		controller.configurationChange();
		View box = a.findViewById(R.id.rl_player_container);
		// In landscape the container takes the start-up screen height as its width and the screen
		// width as its height.
		assertEquals(MyApplication.screenHeight, box.getLayoutParams().width);
		assertEquals(MyApplication.screenWidth, box.getLayoutParams().height);
		assertEquals("退出全屏", text(a.mediaController, R.id.mediacontroller_ibfullscreen));
		// The top part of the controller, with next and share, shows only in full screen.
		assertEquals(View.VISIBLE, a.mediaController.findViewById(R.id.mediacontroller_top).getVisibility());

		a.mediaController.findViewById(R.id.media_controller_ibnext).performClick();
		assertSame(related.videos.get(1), a.video);
		a.mediaController.findViewById(R.id.media_controller_ibshare).performClick();
		play(10);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		// back in full screen only leaves full screen
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back only asks for portrait, and the screen is not finishing.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
		assertFalse(a.isFinishing());

		// leaving stops the screen's request queues (info, game ad, related pages)
		controller.pause().stop().destroy();
		// Destroying the screen must bring the request thread count back to the baseline.
		TestSupport.waitFor("the request queues to stop", () -> TestSupport.requestThreads() <= threads);
	}

	@Test
	public void offlineSwitchShowsRetryThatSwitchesOnceOnline() {
		VideoActivity a = open("2").get();
		TestSupport.waitFor("video info", () -> a.tabGroup.getVisibility() == View.VISIBLE);
		play(600);
		VideoListFragment2 related = (VideoListFragment2) a.pages.get(1);
		ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		// The network is saved so it can be restored, and a null active network makes the app see
		// no connection.
		shadowOf(cm).setActiveNetworkInfo(null);

		((ListView) related.getView().findViewById(R.id.listView)).performItemClick(null, 3, 0);
		// Offline, the item click does not switch: playback stops, the video stays "2" and the
		// retry button shows.
		assertFalse(a.videoView.isPlaying());
		assertEquals("2", a.video.getV_id());
		View retry = a.findViewById(R.id.ib_video_retry);
		assertEquals(View.VISIBLE, retry.getVisibility());
		retry.performClick();
		// Retrying without a network only toasts 当前无网络连接.
		assertEquals("当前无网络连接", ShadowToast.getTextOfLatestToast());

		shadowOf(cm).setActiveNetworkInfo(network);
		retry.performClick();
		// Once the network is back, retry makes the switch asked for earlier, to position 3 and so
		// element 2.
		assertSame(related.videos.get(2), a.video);
		assertEquals(View.INVISIBLE, retry.getVisibility());
		play(600);
		assertTrue(a.videoView.isPlaying());
	}

	/** Opens a screen offline, turns it to landscape and back, and brings the network back. */
	static <T extends Activity> T openOfflineAndTurn(Supplier<ActivityController<T>> open, Predicate<T> shown, int retryId) {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		// The network is cleared before the controller is built, so the screen's first requests
		// run offline.
		ActivityController<T> controller = open.get();
		T a = controller.get();
		TestSupport.waitFor("video info", () -> shown.test(a));
		View retry = a.findViewById(retryId);
		assertEquals(View.VISIBLE, retry.getVisibility());
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		assertEquals(View.VISIBLE, retry.getVisibility());
		shadowOf(cm).setActiveNetworkInfo(network);
		retry.performClick();
		play(600);
		return a;
	}

	@Test
	public void openedOfflineShowsRetryThatSurvivesTurningAndPlaysOnceOnline() {
		VideoActivity a = openOfflineAndTurn(() -> open("4"), v -> v.tabGroup.getVisibility() == View.VISIBLE, R.id.ib_video_retry);
		// After the turn back to portrait, the player container has the screen width.
		assertEquals(MyApplication.screenWidth, a.findViewById(R.id.rl_player_container).getLayoutParams().width);
		assertTrue(a.videoView.isPlaying());
	}

	@Test
	public void failedInfoShowsRetryBarAndBrokenVideoIsToasted() {
		String videoUrl = UrlConstants.videoUrl, adminUrl = UrlConstants.videoAdminUrl;
		try {
			// A missing route makes the info request fail, so the ll_dots bar shows and the tab
			// group stays gone.
			UrlConstants.videoUrl = UrlConstants.appUrl + "no_such_route/";
			VideoActivity a = open("3").get();
			View bar = a.findViewById(R.id.ll_dots);
			TestSupport.waitFor("retry bar", () -> bar.getVisibility() == View.VISIBLE);
			assertEquals(View.GONE, a.tabGroup.getVisibility());

			UrlConstants.videoUrl = videoUrl;
			// With the video base pointing at a missing local folder, the info loads but the video
			// file cannot be opened. After 100 ms the screen toasts that the video is broken and
			// does not play.
			UrlConstants.videoAdminUrl = "file:///no/such/dir/";
			a.findViewById(R.id.btn_game_action).performClick();
			assertEquals(View.GONE, bar.getVisibility());
			TestSupport.waitFor("video info", () -> a.tabGroup.getVisibility() == View.VISIBLE);
			play(100);
			assertEquals("视频已损坏，不能播放", ShadowToast.getTextOfLatestToast());
			assertFalse(a.videoView.isPlaying());
		} finally {
			// Both static URLs are restored even when an assertion fails.
			UrlConstants.videoUrl = videoUrl;
			UrlConstants.videoAdminUrl = adminUrl;
		}
	}
}
