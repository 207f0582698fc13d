/*
 * Implements the looping banner. The pager has one extra page at each end, so positions run from 0
 * to size + 1, and positions 1 to size map to bannerVideos. The two edge pages jump without
 * animation to the matching real page. The listener updates the title and the dot indicators and
 * ignores scroll callbacks.
 */
package com.tellaren.app.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.Video;

/**
 * banner页面切换事件监听器，更新标题和指示点，到首尾时跳转实现循环
 * 
 */
class IndexPageChangeListener implements OnPageChangeListener {

	final VideoIndexActivity activity;

	IndexPageChangeListener(VideoIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {

		if (position == 0) {
			// Position 0 mirrors the last banner, so it jumps to position size. With 3 banners, 0
			// jumps to 3 and shows item index 2. The jump calls this method again for position 3,
			// which moves the dot.
			activity.bannerPager.setCurrentItem(activity.bannerVideos.size(), false);
			activity.bannerTitle.setText(((Video) activity.bannerVideos.get(activity.bannerVideos.size() - 1)).getV_name());
		} else if (position == activity.bannerVideos.size() + 1) {
			// Position size + 1 mirrors the first banner, so it jumps to 1, and this method runs
			// again for position 1 to move the dot.
			activity.bannerPager.setCurrentItem(1, false);
			activity.bannerTitle.setText(((Video) activity.bannerVideos.get(0)).getV_name());
		} else {
			// 切换滑动块的图片
			activity.bannerTitle.setText(((Video) activity.bannerVideos.get(position - 1)).getV_name());
			((ImageView) activity.dotsLayout.getChildAt(activity.currentBanner)).setImageResource(R.drawable.banner_dot);
			// The previously highlighted dot is reset before the new index is recorded, so only
			// one dot is highlighted at a time.
			activity.currentBanner = position - 1;
			if (activity.currentBanner < 0) {
				activity.currentBanner = activity.bannerVideos.size() - 1;
			}
			((ImageView) activity.dotsLayout.getChildAt(position - 1)).setImageResource(R.drawable.banner_dots);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
