/*
 * Maps the header radio buttons to pager pages: the video button shows page 0, the list button
 * shows page 1, and any other id is ignored.
 */
package com.tellaren.app.ui;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.tellaren.fz.R;

/**
 * 视频头部radio切换事件监听器，根据视频标签的切换更换viewpager子页
 * 
 */
class VideoTabCheckedListener implements OnCheckedChangeListener {

	final VideoActivity activity;

	VideoTabCheckedListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 根据ID对应到VIewpager的位置
		switch (checkedId) {
		case R.id.videoTabVideoButton:
			// This page order matches the casts elsewhere: page 0 is GameAdFragment and page 1 is
			// VideoListFragment2.
			activity.viewPager.setCurrentItem(0);
			break;

		case R.id.videoTabListButton:
			activity.viewPager.setCurrentItem(1);
			break;
		}
	}

}
