/*
 * Registration screen that collects an account, a password and its confirmation and checks them on
 * the device. Only when every check passes does it show a loading dialog and post the form through
 * HttpHelper, with a RegisterResponseHandler built on this activity. onCreate sets the layout
 * before initViews looks up the widgets, and initListeners wires them after that, so every view
 * exists before a listener touches it. onClick then closes the screen, starts registration or
 * opens UserProtocolActivity.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.loopj.android.http.RequestParams;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private EditText accountEdit;
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	private ImageButton backButton;
	private Button registerButton;
	private CheckBox agreeCheckBox;
	private TextView protocolText;
	
	protected void initViews() {
		accountEdit=(EditText) findViewById(R.id.register_account);
		passwordEdit=(EditText) findViewById(R.id.register_password);
		confirmPasswordEdit=(EditText) findViewById(R.id.register_confirm_password);
		backButton=(ImageButton) findViewById(R.id.register_back_btn);
		registerButton=(Button) findViewById(R.id.register_btn);
		agreeCheckBox=(CheckBox) findViewById(R.id.agree_checkbox);
		protocolText=(TextView) findViewById(R.id.user_protocol_text);
	}

	protected void initListeners() {
		// The agreement box starts ticked, so register is blocked by it only if the user unticks
		// it.
		agreeCheckBox.setChecked(true);
		backButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		protocolText.setOnClickListener(this);
	}
	
	public void register(){
		// Each field is trimmed first, so input made only of spaces counts as empty, and a
		// password with surrounding spaces is compared and sent without them.
		String account=accountEdit.getText().toString().trim();
		String password=passwordEdit.getText().toString().trim();
		String confirmPassword=confirmPasswordEdit.getText().toString().trim();
		// Checks run in a fixed order: any empty field, then mismatched passwords, then the
		// unticked box. Only the first failing check shows its toast, so "abc" against "abd" stops
		// at the mismatch even when the box is unticked.
		if(!TextUtils.isEmpty(account)&&!TextUtils.isEmpty(password)&&!TextUtils.isEmpty(confirmPassword)){
			if(!password.equals(confirmPassword)){
				Toast.makeText(this, "两次输入密码不相同", Toast.LENGTH_SHORT).show();
			}else if(!agreeCheckBox.isChecked()){
				Toast.makeText(this, "请阅读肥猪服务协议，并同意", Toast.LENGTH_SHORT).show();
			}
			else{
				LoadingDialogHelper.showLoading(this, "注册中");
				// The form keys are the names the server reads, and the third entry is a fixed
				// submit value.
				RequestParams params=new RequestParams();
				params.put("u_tel_email", account);
				params.put("u_password", password);
				params.put("submit1", "注册");
				System.out.println(UrlConstants.loginUrl);
				HttpHelper.post(this, UrlConstants.loginUrl, params, new RegisterResponseHandler(this));
			}
		}else{
			Toast.makeText(this, "请完整填写内容", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.register_back_btn:
			finish();
			break;
		case R.id.register_btn:
			register();
			break;
		case R.id.user_protocol_text:openActivity(UserProtocolActivity.class);
			break;
		}
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
		initListeners();
	}
}
