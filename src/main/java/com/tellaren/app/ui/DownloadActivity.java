/*
 * Hosts the downloading page and the local-file page in one container. Both fragments are created
 * and added to that container in a single transaction in onCreate. Switching between them is left
 * to DownloadTabListener as the radio tabs change. The back button just ends the activity.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioGroup;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理: 正在下载与已下载两页
 */
public class DownloadActivity extends BaseFragmentActivity {
	FragmentManager fragmentManager;
	FragmentTransaction fragmentTransaction;
	List fragments = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);

		fragments.add(new DownloadingFragment());
		fragments.add(new LocalFileFragment());
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		// The list is filled before the transaction reads it, so index 0 is the downloading page
		// and index 1 the local-file page.
		fragmentTransaction.add(R.id.activity_download_content, (Fragment) fragments.get(0));
		fragmentTransaction.add(R.id.activity_download_content, (Fragment) fragments.get(1));
		fragmentTransaction.commit();

		// 先设监听再选中第一页, 进度监听随之注册
		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.activity_download_rg);
		tabGroup.setOnCheckedChangeListener(new DownloadTabListener(this));
		tabGroup.check(R.id.radio_downloading);

		findViewById(R.id.activity_download_ibback).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
