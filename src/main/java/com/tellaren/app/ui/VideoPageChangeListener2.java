/*
 * Keeps the header tabs in step with the pager. Page 0 checks the video tab, page 1 checks the
 * list tab, and other positions change nothing.
 */
package com.tellaren.app.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.tellaren.fz.R;

/**
 * viewPager页面切换事件监听器，监听页面切换，更改头部标签的选中状态
 * 
 */
class VideoPageChangeListener2 implements OnPageChangeListener {

	final VideoActivity activity;

	VideoPageChangeListener2(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// 更新头的状态
		if (position == 0) {
			// Works in pair with VideoTabCheckedListener, which maps the same two button ids back
			// to pages 0 and 1, so the tabs and the pager each follow the other.
			activity.tabGroup.check(R.id.videoTabVideoButton);
		} else if (position == 1) {
			activity.tabGroup.check(R.id.videoTabListButton);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
