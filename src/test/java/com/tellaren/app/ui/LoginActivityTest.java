/*
 * Covers login and registration against the test server. A good login finishes the screen, sets
 * AppContext.CurrentUser, saves both fields in preferences and prefills the username next time.
 * Blank fields and a wrong password are refused with toasts and leave no user. Registration starts
 * from the login screen, refuses a taken account and accepts a fresh one. It also checks empty
 * fields, mismatched passwords and an unchecked agreement box before any loading dialog appears.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.tellaren.fz.utils.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
		// CurrentUser is static, so it is cleared before each test to keep one test's login from
		// leaking into the next.
		AppContext.CurrentUser = null;
	}

	/**
	 * Sets the field text directly without key events; UploadActivityTest reuses it.
	 */
	static void type(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Opens a fresh LoginActivity, fills both fields and taps login. The answer comes later, so
	 * callers wait on a toast or on isFinishing.
	 */
	private LoginActivity login(String account, String password) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.username_input, account);
		type(login, R.id.password_input, password);
		login.findViewById(R.id.user_login).performClick();
		return login;
	}

	@Test
	public void logsInAndSavesAccountAndPassword() {
		LoginActivity login = login("13900000003", "888888");
		TestSupport.waitFor("login", login::isFinishing);
		assertEquals("3", AppContext.CurrentUser.getU_id());
		PreferenceHelper prefs = new PreferenceHelper(login);
		assertEquals("13900000003", prefs.getString("username"));
		assertEquals("888888", prefs.getString("password"));
		// The helper's static dialog reference is expected to be null once the login has finished.
		assertNull(LoadingDialogHelper.loadingDialog);
		LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("13900000003", ((EditText) again.findViewById(R.id.username_input)).getText().toString());
	}

	@Test
	public void refusesEmptyFieldsAndAWrongPassword() {
		// A username of a single space is refused as empty, and no request is made, so the toast
		// can be read at once.
		login(" ", "888888");
		assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
		LoginActivity login = login("13900000003", "888887");
		TestSupport.waitFor("refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertNull(AppContext.CurrentUser);
		// After the refused login the stored password reads as the empty string, so the wrong
		// password was not saved.
		assertEquals("", new PreferenceHelper(login).getString("password"));
	}

	@Test
	public void registersANewAccountAndRefusesAUsedOne() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.registor).performClick();
		RegisterActivity register = TestSupport.open(TestSupport.nextStarted(login));
		register(register, "13900000003", "pw", "pw");
		TestSupport.waitFor("refusal", () -> "注册失败，该账号已被注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(register.isFinishing());
		// nanoTime makes the account unique, so repeated runs against the same server still
		// register a new one.
		register(register, "new" + System.nanoTime() + "@example.com", "pw", "pw");
		TestSupport.waitFor("register", register::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registerChecksFieldsPasswordsAndAgreementFirst() {
		RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
		// A blank confirmation hits the fill-everything check first. "pw" against "pW" then shows
		// the password comparison is case-sensitive.
		register(register, "someone", "pw", " ");
		assertEquals("请完整填写内容", ShadowToast.getTextOfLatestToast());
		register(register, "someone", "pw", "pW");
		assertEquals("两次输入密码不相同", ShadowToast.getTextOfLatestToast());
		((CheckBox) register.findViewById(R.id.agree_checkbox)).setChecked(false);
		register(register, "someone", "pw", "pw");
		assertEquals("请阅读肥猪服务协议，并同意", ShadowToast.getTextOfLatestToast());
		// The agreement box starts checked, since the earlier test registered without touching it.
		// No refusal here creates a loading dialog, so the static reference stays null.
		assertNull(LoadingDialogHelper.loadingDialog);
	}

	private static void register(RegisterActivity register, String account, String password, String confirm) {
		type(register, R.id.register_account, account);
		type(register, R.id.register_password, password);
		type(register, R.id.register_confirm_password, confirm);
		register.findViewById(R.id.register_btn).performClick();
	}
}
