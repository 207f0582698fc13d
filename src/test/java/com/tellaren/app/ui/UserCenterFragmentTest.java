/*
 * Hosts UserCenterFragment in a bare FragmentActivity, with the saved username and password seeded
 * before the fragment is added. A working account shows the user layout, and each entry opens its
 * own screen. An empty account sends the guest to login with a toast, and entries that need an
 * account go there too. A changed password also asks for a new login, and a further test checks
 * the damped header stretch.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.utils.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {
	private FragmentActivity host;

	@Before
	public void setUp() {
		TestSupport.startServer();
		AppContext.CurrentUser = null;
		// A new host per test keeps each fragment's started intents and views apart.
		host = Robolectric.setupActivity(FragmentActivity.class);
	}

	/**
	 * Preferences are written first, because the fragment reads them when shown.
	 * executePendingTransactions attaches it and creates its views at once, instead of later on
	 * the looper.
	 */
	private UserCenterFragment showTab(String account, String password) {
		PreferenceHelper prefs = new PreferenceHelper(host);
		prefs.putString("username", account);
		prefs.putString("password", password);
		UserCenterFragment tab = new UserCenterFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		return tab;
	}

	/**
	 * Taps the view with the given id and returns the class name of the activity that tap started.
	 */
	private String opened(int entry) {
		host.findViewById(entry).performClick();
		return TestSupport.nextStarted(host).getComponent().getClassName();
	}

	@Test
	public void logsInWithTheSavedAccountAndOpensEachEntry() {
		UserCenterFragment tab = showTab("13900000003", "888888");
		TestSupport.waitFor("login", () -> tab.userLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, tab.guestLayout.getVisibility());
		assertEquals(AppContext.CurrentUser.getU_user(), tab.usernameView.getText().toString());
		// Both the info entry and the avatar lead to UserInfoActivity.
		Object[][] entries = { { R.id.user_upload_entry, UserUploadActivity.class }, { R.id.user_download_entry, DownloadActivity.class },
				{ R.id.user_comment_entry, UserCommentActivity.class }, { R.id.user_info_entry, UserInfoActivity.class },
				{ R.id.user_avatar, UserInfoActivity.class }, { R.id.user_setting_entry, SettingActivity.class } };
		for (Object[] entry : entries) {
			assertEquals(((Class<?>) entry[1]).getName(), opened((Integer) entry[0]));
		}
	}

	@Test
	public void aGuestIsSentToTheLoginScreen() {
		UserCenterFragment tab = showTab("", "");
		assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(host).getComponent().getClassName());
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, tab.guestLayout.getVisibility());
		assertEquals(LoginActivity.class.getName(), opened(R.id.go_login_btn));
		// The comment entry needs a user, so a guest is sent to login instead.
		assertEquals(LoginActivity.class.getName(), opened(R.id.user_comment_entry));
	}

	@Test
	public void theHeaderStretchesByHalfTheDragAtMostTwoHundredPixels() {
		showTab("", "");
		View header = host.findViewById(R.id.iv_dampview);
		int bottom = header.getBottom();
		View damp = host.findViewById(R.id.dv_user_center);
		// A down at y 10 and a move to y 110 make a 100-pixel drag; the header grows by half of
		// it, 50.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 110 } }) {
			damp.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
		}
		assertEquals(bottom + 50, header.getLayoutParams().height);
		// A move to y 900 makes an 890-pixel drag, and half of it, 445, is over the limit, so the
		// growth stops at 200.
		damp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 900, 0));
		assertEquals(bottom + 200, header.getLayoutParams().height);
	}

	@Test
	public void aSavedPasswordThatNoLongerWorksAsksForANewLogin() {
		UserCenterFragment tab = showTab("13900000003", "changed");
		// The saved password no longer logs in, so the fragment shows a toast asking for a new
		// login and starts LoginActivity.
		TestSupport.waitFor("refusal", () -> "用户名账号密码已更改，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(host).getComponent().getClassName());
		assertEquals(View.VISIBLE, tab.guestLayout.getVisibility());
	}
}
