/*
 * Settings screen offering logout, cache clearing, an update check and an about page. After the
 * view lookups, the listener wiring also fills the cache size text by walking the image loader's
 * cache directory and formatting the byte total. The update check shows a loading dialog and sends
 * a GET that a CheckVersionHandler built on this activity receives. showUpdateDialog reads the
 * version field, so that field must be set before it is called. Each confirm dialog hands this
 * activity and the dialog to small listener classes that receive the button presses.
 */
package com.tellaren.app.ui;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.entity.Version;
import com.tellaren.fz.utils.DensityUtils;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.tellaren.fz.utils.PreferenceHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.view.ConfirmDialog;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView logoutButton;
	private LinearLayout clearCacheLayout;
	private LinearLayout aboutUsLayout;
	private LinearLayout checkUpdateLayout;
	TextView cacheSizeText;
	Version version;
	
	/**
	 * Reads versionCode of this app's own installed package; if the lookup throws, the stack trace
	 * is printed and 0 is returned.
	 */
	final int getVersionCode() {            //获取版本号  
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
	 * Adds up file lengths under filePath, recursing into each subdirectory, and a path that does
	 * not exist gives 0. A folder with a 100-byte file and a subfolder holding a 50-byte file
	 * gives 150.
	 */
	public long getFolderSize(String filePath) {
		long size=0L;
		File folder=new File(filePath);
		if(folder.exists()){
			for(File temp:folder.listFiles()){
				if(temp.isFile()){
					size +=temp.length();
				}else if(temp.isDirectory()){
					size +=getFolderSize(temp.getPath());
				}
			}
			return size;
		}else{
			return size;
		}	
	}
	
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.setting_back_btn);
		logoutButton = (TextView) findViewById(R.id.logout_btn);
		cacheSizeText = (TextView) findViewById(R.id.cache_size_text);
		clearCacheLayout = (LinearLayout) findViewById(R.id.clear_cache_layout);
		aboutUsLayout = (LinearLayout) findViewById(R.id.about_us_layout);
		checkUpdateLayout = (LinearLayout) findViewById(R.id.check_update_layout);
	}

	protected void initListeners() {
		backButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		cacheSizeText.setText(getCacheSizeText());
		aboutUsLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		checkUpdateLayout.setOnClickListener(this);
	}
	
	public void showClearCacheDialog(){
		// The dialog is shown before its message and buttons are set, so those setters act on a
		// dialog already on screen.
		ConfirmDialog dialog=new ConfirmDialog(this);
		dialog.show();
		dialog.setMessage("是否要清除缓存？");
		dialog.setFirstButton(new SettingCancelListener(this, dialog), "否");
		dialog.setSecondButton(new SettingConfirmListener(this, dialog), "是");
	}
	/**
	 * Turns the total bytes under the returned directory into display text through
	 * DensityUtils.formatSize.
	 */
	public String getCacheSizeText(){
		String path=com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(this).getAbsolutePath();
		long size=getFolderSize(path);
		return DensityUtils.formatSize(size);
	}
	public void checkVersion() {
		LoadingDialogHelper.showLoading(this, "检查中");
		HttpHelper.get(this, UrlConstants.versionUrl, null, new CheckVersionHandler(this));
	}
	public void showUpdateDialog(){
		final PreferenceHelper helper=new PreferenceHelper(this);
		ConfirmDialog dialog=new ConfirmDialog(this);
		dialog.show();
		// A message is set only when the version carries non-empty content. Html.fromHtml turns
		// the br tag into a line break, and toString then drops any markup styling.
		if(!TextUtils.isEmpty(version.getV_android_content())){
			dialog.setMessage(Html.fromHtml("检测到你有新版本可以更新，是否立即更新?<br/>"+version.getV_android_content()).toString());
		}
		// All three buttons receive the dialog, but only the later and ignore listeners also get
		// the shared PreferenceHelper.
		dialog.setFirstButton(new UpdateConfirmListener(this, dialog), "立即更新");
		dialog.setSecondButton(new UpdateLaterListener(this, dialog, helper), "下次再说");
		dialog.setThirdButton(new UpdateIgnoreListener(this, helper, dialog), "残忍拒绝");
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.setting_back_btn:
			finish();
			break;
		case R.id.logout_btn:
			// Logout overwrites the stored password with an empty string, sets checkpassword to
			// false, finishes the screen and sets the current user in AppContext to null.
			PreferenceHelper helper=new PreferenceHelper(this);
			helper.putString("password", "");
			helper.putBoolean("checkpassword", false);
			finish();
			AppContext.CurrentUser=null;
			break;
		case R.id.clear_cache_layout:
			showClearCacheDialog();
			break;
		case R.id.check_update_layout:
			checkVersion();
			break;
		case R.id.about_us_layout:
			openActivity(AboutUsActivity.class);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initViews();
		initListeners();
	}
}
