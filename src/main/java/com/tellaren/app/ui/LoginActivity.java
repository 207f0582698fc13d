/*
 * A login form. It fills in the last saved username, checks that both fields are non-empty after
 * trimming, and posts the credentials with a loading dialog shown. LoginCallback receives the
 * activity, the username and the password to handle the reply. The close, login and register views
 * each have their own action in onClick.
 */
package com.tellaren.app.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.tellaren.fz.utils.PreferenceHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.loopj.android.http.RequestParams;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton closeButton;

	private EditText usernameInput, passwordInput;

	private Button loginButton;

	private TextView registerView;

	private TextView forgotView;

	/**
	 * Created lazily in initData and used to read back the saved username.
	 */
	PreferenceHelper prefs;

	protected void initViews() {
		usernameInput = (EditText) findViewById(R.id.username_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		forgotView = (TextView) findViewById(R.id.forgot);
		closeButton = (ImageButton) findViewById(R.id.user_close);
		loginButton = (Button) findViewById(R.id.user_login);
		registerView = (TextView) findViewById(R.id.registor);
	}

	protected void initData() {
		// Underlines the register and forgot-password links.
		registerView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgotView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		if (prefs == null) {
			prefs = new PreferenceHelper(this);
		}
		// Fills the username field only when a non-empty username has been saved.
		if (!TextUtils.isEmpty(prefs.getString("username"))) {
			usernameInput
					.setText(prefs.getString("username"));
		}

		closeButton.setOnClickListener(this);
		registerView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		forgotView.setOnClickListener(this);
	}

	public void login() {
		String username = usernameInput.getText().toString().trim();
		// Both values are trimmed, so a field with only spaces counts as empty below.
		String password = passwordInput.getText().toString().trim();
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
			LoadingDialogHelper.showLoading(this, "登录中");
			RequestParams params = new RequestParams();
			params.put("u_tel_email", username);
			params.put("u_password", password);
			// Sends a fixed submit value along with the credentials.
			params.put("submit2", "登录");
			// Prints the login address to standard output.
			System.out.println(UrlConstants.loginUrl);
			// The callback gets the username and password as well as the activity.
			HttpHelper.post(this, UrlConstants.loginUrl, params, new LoginCallback(this,username,password));
		} else {
			Toast.makeText(this, "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.user_close:
			finish();
			break;
		case R.id.user_login:
			login();
			break;
		case R.id.registor:
			// Opens the registration screen on top of the login screen.
			openActivity(RegisterActivity.class);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_login);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
