/*
 * Exercises the profile edit screens against the test server. setUp opens user 3's profile. edit
 * clicks a profile row, turns the intent that click started into a live edit screen, runs the
 * change on it, and waits until the screen finishes after saving. assertShown then checks the
 * value twice: on the same profile after onResume, and on a profile freshly loaded from the
 * server. The nickname, gender and signature tests each save two values in turn. The password test
 * instead ends logged out and sent to the login screen.
 */
package com.tellaren.app.ui;

import static com.tellaren.app.ui.LoginActivityTest.type;
import static com.tellaren.app.ui.UserInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.entity.User;
import com.tellaren.fz.utils.PreferenceHelper;

/** The edit screens opened from the profile, each saving user 3 (laowang) and putting the value back. */
@RunWith(RobolectricTestRunner.class)
public class ChangeProfileTest {
	/**
	 * assertShown replaces this with a freshly loaded profile, so a later edit in the same test
	 * clicks rows on the newest profile instance.
	 */
	private UserInfoActivity info;

	@Before
	public void setUp() {
		TestSupport.startServer();
		info = UserInfoActivityTest.profile("3");
	}

	/** Opens the edit screen behind a profile row, runs the edit, and waits until the saved screen closes. */
	private <T extends Activity> T edit(int row, java.util.function.Consumer<T> change) {
		info.findViewById(row).performClick();
		// nextStarted returns the intent sent by the row click, and open turns that intent into a
		// running edit screen.
		T screen = TestSupport.open(TestSupport.nextStarted(info));
		change.accept(screen);
		// The screen finishing is the only sign of a successful save used here, so an edit that
		// never saves never satisfies this wait.
		TestSupport.waitFor("save", screen::isFinishing);
		return screen;
	}

	/** Shows the profile again as on return, then as loaded anew from the server. */
	private void assertShown(int textId, String expected) {
		// The check right after onResume on the same instance shows that the new value reaches the
		// profile without a reload. The later fresh profile shows that the value was stored on the
		// server.
		info.onResume();
		assertEquals(expected, text(info, textId));
		info = UserInfoActivityTest.profile("3");
		TestSupport.waitFor("reload", () -> expected.equals(text(info, textId)));
	}

	@Test
	public void changesTheNickname() {
		for (String name : new String[] { "老王", "laowang" }) {
			edit(R.id.account_edit_nickname_layout, (ChangeNicknameActivity c) -> {
				// A single space is refused with the empty-nickname toast and the screen stays
				// open, so the check treats whitespace-only input as empty.
				type(c, R.id.change_nickname_input, " ");
				c.findViewById(R.id.change_nickname_save).performClick();
				assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
				assertFalse(c.isFinishing());
				type(c, R.id.change_nickname_input, name);
				c.findViewById(R.id.change_nickname_save).performClick();
			});
			assertShown(R.id.account_edit_nickname_text, name);
		}
	}

	@Test
	public void changesTheGender() {
		for (String gender : new String[] { "女", "男" }) {
			// The female or male row is chosen from the loop value. Clicking a row alone saves and
			// closes the screen; there is no separate save button.
			edit(R.id.account_edit_gender_layout, (ChangeGenderActivity c) ->
					c.findViewById("女".equals(gender) ? R.id.female_layout : R.id.male_layout).performClick());
			assertShown(R.id.account_edit_gender_text, gender);
		}
	}

	@Test
	public void changesTheSignatureWithinThirtyCharacters() {
		for (String sign : new String[] { "天天向上", "" }) {
			edit(R.id.account_sign_layout, (ChangeSignActivity c) -> {
				// Typing 33 characters keeps only 30 and shows 0 left, so input is capped at 30
				// and the counter counts down. "天天向上" then leaves 26, and the empty string leaves
				// 30.
				type(c, R.id.sign_text_input, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多余");
				assertEquals(30, c.signEdit.getText().length());
				assertEquals("0", text(c, R.id.sign_counter));
				type(c, R.id.sign_text_input, sign);
				assertEquals(String.valueOf(30 - sign.length()), text(c, R.id.sign_counter));
				c.findViewById(R.id.sign_save).performClick();
			});
			// An empty signature is saved and shown, unlike an empty nickname, which is refused.
			assertShown(R.id.account_edit_sign_text, sign);
		}
	}

	@Test
	public void changesThePasswordAfterTheServerChecksTheOldOne() {
		// The stored password is what the successful change clears afterwards; it is checked to be
		// "" at the end.
		PreferenceHelper prefs = new PreferenceHelper(info);
		prefs.putString("password", "888888");
		ChangePwdActivity c = edit(R.id.account_edit_password_layout, (ChangePwdActivity pwd) -> {
			// The attempts run in order. An empty confirm field and a mismatched confirm field are
			// both answered at once by a toast. A wrong old password needs the server's answer,
			// hence the wait before the screen is checked to still be open.
			password(pwd, "888888", "123456", "");
			assertEquals("请完整填写内容", ShadowToast.getTextOfLatestToast());
			password(pwd, "888888", "123456", "123457");
			assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
			password(pwd, "888887", "888888", "888888");
			TestSupport.waitFor("refusal", () -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(pwd.isFinishing());
			// the new password equals the old one, so the account stays as it was
			password(pwd, "888888", "888888", "888888");
		});
		assertEquals("修改密码成功,请重新登录", ShadowToast.getTextOfLatestToast());
		// A successful change logs the user out. CurrentUser is null, the saved password is
		// emptied, and the edit screen starts LoginActivity.
		assertNull(AppContext.CurrentUser);
		assertEquals("", prefs.getString("password"));
		assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(c).getComponent().getClassName());
	}

	/**
	 * All three fields are set before every submit, so each call fully replaces whatever the
	 * previous attempt left in them.
	 */
	private static void password(ChangePwdActivity c, String old, String pwd, String confirm) {
		type(c, R.id.old_pwd, old);
		type(c, R.id.new_pwd, pwd);
		type(c, R.id.confirm_pwd, confirm);
		c.findViewById(R.id.update_pwd_submit).performClick();
	}
}
