/*
 * Main screen with three tabs and an update check. onCreate wires the tab group to
 * onCheckedChanged and selects the first tab. Unless the user has refused updates, it then sends a
 * version request through a Volley queue tagged with this activity. HomeVersionCallback receives
 * the reply, and showUpdateDialog offers three choices. onDestroy cancels the request by the same
 * tag, and the back key needs two presses to exit.
 */
package com.tellaren.app.ui;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseFragmentActivity;
import com.tellaren.fz.entity.Version;
import com.tellaren.fz.utils.PreferenceHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.view.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 主界面：首页、分类、我的三个标签，启动时检查更新
 */
public class HomeActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {
	Version version;
	boolean backPressed;
	private Map<Integer, Fragment> tabs = new HashMap<Integer, Fragment>();
	private Fragment shownTab;
	private RequestQueue updateQueue;

	final int getVersionCode() {            //获取版本号
		// The value stays 0 when the package info cannot be read, so a failed lookup reads as the
		// lowest version.
		int versionCode = 0;
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionCode = pInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * version must be set before this runs; when its change text is empty the dialog keeps
	 * whatever message it already has.
	 */
	public void showUpdateDialog() {
		PreferenceHelper helper = new PreferenceHelper(this);
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.show();
		if (!TextUtils.isEmpty(version.getV_android_content())) {
			// fromHtml turns the <br/> into a line break and toString drops the remaining markup,
			// so plain text reaches the dialog.
			dialog.setMessage(Html.fromHtml("检测到你有新版本可以更新，是否立即更新?<br/>" + version.getV_android_content()).toString());
		}
		dialog.setFirstButton(new HomeDownloadConfirmListener(this, dialog), "立即更新");
		dialog.setSecondButton(new HomeUpdateCancelListener(this, dialog), "下次再说");
		dialog.setThirdButton(new HomeRejectUpdateListener(this, helper, dialog), "残忍拒绝");
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (shownTab != null) {
			transaction.hide(shownTab);
		}
		// Each fragment is cached under its radio id, so it is built once and afterwards only
		// shown or hidden.
		shownTab = tabs.get(checkedId);
		if (shownTab == null) {
			// 标签第一次显示时才创建：我的标签一创建就会登录或打开登录页
			switch (checkedId) {
			case R.id.home_tab_index:
				shownTab = new GameListFragment();
				break;
			case R.id.home_tab_category:
				shownTab = new HomeFragment();
				break;
			// Any id other than the first two tabs maps to the user-centre fragment.
			default:
				shownTab = new UserCenterFragment();
				break;
			}
			tabs.put(checkedId, shownTab);
			transaction.add(R.id.home_content, shownTab);
		} else {
			transaction.show(shownTab);
		}
		transaction.commit();
	}

	@Override
	public void onBackPressed() {
		// A second press before the reset task runs ends the activity; the first press only sets
		// the flag and schedules HomeFlagResetTask after 2000 ms.
		if (backPressed) {
			finish();
			return;
		}
		backPressed = true;
		Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
		new Timer().schedule(new HomeFlagResetTask(this), 2000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.home_tabs);
		tabGroup.setOnCheckedChangeListener(this);
		tabGroup.check(R.id.home_tab_index);
		// 选择过"残忍拒绝"后不再检查更新
		if (!new PreferenceHelper(this).getBoolean("rejectupdate")) {
			updateQueue = Volley.newRequestQueue(this);
			// The tag set here is the one that cancelAll matches in onDestroy.
			updateQueue.add(new StringRequest(UrlConstants.versionUrl, new HomeVersionCallback(this), new HomeErrorListener(this))).setTag(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelled requests deliver no answer, so no update dialog opens on a closed Home.
		if (updateQueue != null) {
			updateQueue.cancelAll(this);
			updateQueue.stop();
		}
	}
}
