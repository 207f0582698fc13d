/*
 * Checks the settings screen. It covers the cache size line and clearing it through a confirm
 * dialog, and logout clearing the saved password and the current user. It covers the manual update
 * check: a newer server version brings an offer whose dismiss button records the refusal, and a
 * raised installed versionCode brings the up-to-date toast. A second tap while a check runs must
 * leave neither loading dialog showing.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.User;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.tellaren.fz.utils.PreferenceHelper;
import com.tellaren.fz.view.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void clearCacheEmptiesTheImageCache() throws Exception {
		// The cache directory is found through a first SettingActivity, so the file exists before
		// the screen that reads the size is created.
		File cached = new File(StorageUtils.getCacheDirectory(Robolectric.setupActivity(SettingActivity.class)), "a/b.png");
		cached.getParentFile().mkdirs();
		// 2048 bytes divided by 1024 gives 2.00 in KB, the size text expected below.
		Files.write(cached.toPath(), new byte[2048]);
		SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
		TextView size = setting.findViewById(R.id.cache_size_text);
		assertEquals("2.00KB", size.getText().toString());

		setting.findViewById(R.id.clear_cache_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("是否要清除缓存？", text(dialog, R.id.confirm_message));
		// The second button confirms; after it the file is gone and the size reads 0.00B.
		dialog.findViewById(R.id.confirm_second_btn).performClick();
		assertFalse(cached.exists());
		assertEquals("0.00B", size.getText().toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void logoutForgetsPasswordAndUser() {
		SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
		PreferenceHelper prefs = new PreferenceHelper(setting);
		// A saved password and a non-null user give logout something to clear.
		prefs.putString("password", "123456");
		AppContext.CurrentUser = new User();
		setting.findViewById(R.id.logout_btn).performClick();
		assertEquals("", prefs.getString("password"));
		assertNull(AppContext.CurrentUser);
		assertTrue(setting.isFinishing());
	}

	@Test
	public void checkByHandOffersNewerVersionOrSaysLatest() {
		TestSupport.startServer();
		SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
		setting.findViewById(R.id.check_update_layout).performClick();
		// The latest dialog is the loading dialog while the request runs, so the wait is on the
		// dialog's type.
		TestSupport.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("检测到你有新版本可以更新，是否立即更新?\n修复若干问题\n优化播放体验", text(dialog, R.id.confirm_message));
		assertEquals("残忍拒绝", text(dialog, R.id.confirm_third_btn));
		dialog.findViewById(R.id.confirm_third_btn).performClick();
		// Tapping the third button stores rejectupdate as true in preferences.
		assertTrue(new PreferenceHelper(setting).getBoolean("rejectupdate"));
		assertFalse(dialog.isShowing());

		// Raising the installed versionCode to 2 makes the server's version no newer, so this
		// check ends in the up-to-date toast.
		shadowOf(setting.getPackageManager()).getInternalMutablePackageInfo(setting.getPackageName()).versionCode = 2;
		setting.findViewById(R.id.check_update_layout).performClick();
		Dialog first = LoadingDialogHelper.loadingDialog;
		// The second tap starts before the first answer arrives. Each tap's loading dialog is
		// captured from the static field right after it.
		setting.findViewById(R.id.check_update_layout).performClick(); // again before the answer
		Dialog second = LoadingDialogHelper.loadingDialog;
		TestSupport.waitFor("toast", () -> "当前版本已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		// Waits for outstanding requests, so both checks have finished before their dialogs are
		// inspected.
		TestSupport.waitForRequests();
		assertFalse(first.isShowing());
		assertFalse(second.isShowing());
	}
}
