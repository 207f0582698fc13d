/*
 * Changes the password: three fields are read, checked and sent to changePwdUrl along with the
 * user's u_tel_email value, and ChangePwdResponseHandler handles the reply. savePassword runs only
 * from the submit button. The checks run in order, so an empty field is reported before a
 * mismatch.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.PreferenceHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.loopj.android.http.RequestParams;

public class ChangePwdActivity extends BaseActivity implements OnClickListener {
	PreferenceHelper passwordHelper;
	private ImageButton backButton;
	private Button submitButton;
	private EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_pwd);
		findViews();
		setupViews();
	}

	protected void findViews() {
		newPwdEdit = (EditText) findViewById(R.id.new_pwd);
		oldPwdEdit = (EditText) findViewById(R.id.old_pwd);
		confirmPwdEdit = (EditText) findViewById(R.id.confirm_pwd);
		submitButton = (Button) findViewById(R.id.update_pwd_submit);
		backButton = (ImageButton) findViewById(R.id.password_back_btn);
	}

	protected void setupViews() {

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	public void savePassword() {
		// All three values are trimmed, so leading and trailing spaces are neither compared nor
		// sent; "abc " and "abc" count as the same new password.
		String newPwd = newPwdEdit.getText().toString().trim();
		String confirm = confirmPwdEdit.getText().toString().trim();
		String oldPwd = oldPwdEdit.getText().toString().trim();
		if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirm)
				|| TextUtils.isEmpty(oldPwd)) {
			Toast.makeText(this, "请完整填写内容", Toast.LENGTH_SHORT).show();
		} else {

			// Only the new password and its confirmation are compared; the old one is checked
			// locally only for being non-empty.
			if (!newPwd.equals(confirm)) {
				Toast.makeText(this, "两次密码不相同", Toast.LENGTH_SHORT).show();
			} else {
				RequestParams params = new RequestParams();
				// The account identifier comes from AppContext.CurrentUser, so a signed-in user
				// must be present here.
				params.put("user", AppContext.CurrentUser.getU_tel_email());
				params.put("u_password", oldPwd);
				params.put("new_pwd", newPwd);
				// the request parameters hold the passwords, so only the URL is logged
				System.out.println(UrlConstants.changePwdUrl);
				HttpHelper.post(this, UrlConstants.changePwdUrl, params,
						new ChangePwdResponseHandler(this));
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.password_back_btn:
			finish();
			break;
		case R.id.update_pwd_submit:
			savePassword();
			break;
		default:
			break;
		}
	}
}
