/*
 * Shows the installed app version and offers two actions: the back button closes the screen and
 * the protocol button opens UserProtocolActivity. onCreate inflates the layout first, then
 * findViews binds the widgets, then setupViews wires the listeners and fills the version label, so
 * the fields are only non-null after that order.
 */
package com.tellaren.app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;

public class AboutUsActivity extends BaseActivity implements OnClickListener {
	private ImageButton backButton;
	private TextView versionText;
	private Button protocolButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		
		findViews();
		
		setupViews();
	}

	protected void findViews() {
		backButton=(ImageButton)findViewById(R.id.setting_back_btn);
		versionText=(TextView)findViewById(R.id.app_version);
		protocolButton=(Button)findViewById(R.id.user_protocol);
	}

	protected void setupViews() {
		backButton.setOnClickListener(this);
		protocolButton.setOnClickListener(this);
		
		try {
			// Looks up this app's own package with no extra flags; if the lookup fails, the stack
			// trace is printed and the version label keeps its layout text.
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionText.setText("当前版本:"+packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_back_btn:
			finish();
			break;
		case R.id.user_protocol:
			openActivity(UserProtocolActivity.class);
			break;
		default:
			break;
		}
	}
}
