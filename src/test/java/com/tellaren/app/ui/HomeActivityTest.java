/*
 * Exercises the home screen. The welcome screen leads to it after a delay. The index tab hosts the
 * game list fragment, and the category tab adds a page of entries. Back needs two presses within
 * two seconds. The update check shows a three-button dialog, and after rejecting it none appears.
 * Each category entry starts its screen with the expected extras. updateDialog waits until the
 * newest dialog is a ConfirmDialog that is showing, so callers get the update prompt and not an
 * older dialog.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.view.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private static Dialog updateDialog() {
		TestSupport.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void startReachesHomeWithTheIndexTabShowingServerData() {
		TestSupport.startServer();
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		// 2.5 s of main-looper time covers the welcome screen's delay before it starts home.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		HomeActivity home = TestSupport.open(TestSupport.nextStarted(welcome));
		GameListFragment index = (GameListFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_content);
		TestSupport.waitFor("index tab games", () -> !index.games.isEmpty());
		// The category page's views are absent before its tab is picked and present afterwards.
		// The index fragment is hidden rather than removed.
		assertNull(home.findViewById(R.id.main_index_about_layout));

		home.findViewById(R.id.home_tab_category).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(home.findViewById(R.id.main_index_about_layout));
		assertTrue(index.isHidden());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// The flag goes back to false on its own after the warning. After that a single press only
		// warns again, and a second quick press finishes the screen.
		TestSupport.waitFor("back flag reset", () -> !home.backPressed);
		home.onBackPressed();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void updateDialogOnNewerVersionAndNoneAfterRejecting() {
		TestSupport.startServer();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The number of request threads is taken now, so the later wait can tell when the
		// destroyed screen's request queue has stopped.
		long threads = TestSupport.requestThreads();
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		Dialog dialog = updateDialog();
		assertEquals("下次再说", ((TextView) dialog.findViewById(R.id.confirm_second_btn)).getText().toString());
		// Downloads are cleared both before and after the first button is clicked, so the update
		// download that button starts does not carry on past the test.
		TestSupport.clearDownloads(home);
		dialog.findViewById(R.id.confirm_first_btn).performClick();
		assertFalse(dialog.isShowing());
		// The first button closes the dialog and starts downloading the app's apk, as the toast
		// shows.
		assertEquals("示例应用.apk开始下载", ShadowToast.getTextOfLatestToast());
		TestSupport.clearDownloads(home);
		controller.pause().stop().destroy();
		// Waiting for the thread count to fall back keeps the destroyed screen's requests from
		// reaching the next home screen.
		TestSupport.waitFor("the request queue to stop", () -> TestSupport.requestThreads() <= threads);

		Robolectric.setupActivity(HomeActivity.class);
		dialog = updateDialog();
		// The third button is the reject choice, and clicking it dismisses the dialog.
		assertEquals("残忍拒绝", ((TextView) dialog.findViewById(R.id.confirm_third_btn)).getText().toString());
		dialog.findViewById(R.id.confirm_third_btn).performClick();
		assertFalse(dialog.isShowing());

		Robolectric.setupActivity(HomeActivity.class);
		// A fresh home screen is given a second of real time. The latest dialog is still the
		// rejected one, so no new update dialog appears after rejecting.
		long end = System.currentTimeMillis() + 1000;
		TestSupport.waitFor("a second", () -> System.currentTimeMillis() > end);
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void categoryEntriesOpenTheirScreens() {
		TestSupport.startServer();
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.findViewById(R.id.home_tab_category).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The HTML entries open pages under this base address.
		String portal = "http://www.portal.example/mobile/";
		// Each entry holds the view id and the expected activity, then optionally the extra's key,
		// its expected value and the title. The last two entries carry no extras and are checked
		// by class only.
		Object[][] entries = {
				{ R.id.main_index_about_layout, HtmlShowActivity.class, "url", portal + "about/1", "公司简介" },
				{ R.id.main_index_api_layout, HtmlShowActivity.class, "url", portal + "html5api", "API接入" },
				{ R.id.main_index_contact_layout, HtmlShowActivity.class, "url", portal + "about/2", "联系方式" },
				{ R.id.main_index_event_layout, HtmlShowActivity.class, "url", portal + "eventactive", "事件历程" },
				{ R.id.main_index_partner_layout, HtmlShowActivity.class, "url", portal + "partner/0", "合作伙伴" },
				{ R.id.main_index_sdk_layout, HtmlShowActivity.class, "url", portal + "html5sdk", "SDK接入" },
				{ R.id.main_index_game_subject_layout, HtmlShowActivity.class, "url", portal + "gamesubject", "游戏专题" },
				{ R.id.main_index_domestic_news_layout, NewsListActivity.class, "path", UrlConstants.newsCenterOneUrl, "国内新闻" },
				{ R.id.main_index_international_news_layout, NewsListActivity.class, "path", UrlConstants.newsCenterTwoUrl, "国际新闻" },
				{ R.id.main_index_game_center_layout, GameCenterActivity.class },
				{ R.id.main_index_video_layout, VideoIndexActivity.class } };
		for (Object[] entry : entries) {
			home.findViewById((Integer) entry[0]).performClick();
			Intent intent = TestSupport.nextStarted(home);
			assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
			// Only entries longer than two elements carry extras to compare.
			if (entry.length > 2) {
				assertEquals(entry[3], intent.getStringExtra((String) entry[2]));
				assertEquals(entry[4], intent.getStringExtra("title"));
			}
		}
	}
}
