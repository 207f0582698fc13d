/*
 * Keeps the banner title and indicator dots in step with the selected page. When a wrap-around
 * copy is selected, it jumps without animation to the matching real page, so the banner loops.
 */
package com.tellaren.app.ui;

import android.widget.ImageView;

import com.tellaren.fz.R;

class BannerPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final GameListFragment fragment;

	BannerPageChangeListener(GameListFragment h5GameListFragment) {
		fragment = h5GameListFragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		// pages 0 and size + 1 are copies used to wrap the banner around
		if (index == 0) {
			// With 3 banners, selecting page 0 jumps to page 3, which is the last real banner.
			fragment.bannerPager.setCurrentItem(fragment.banners.size(), false);
			fragment.bannerTitle.setText(fragment.banners.get(fragment.banners.size() - 1).getS_name());
		} else if (index == fragment.banners.size() + 1) {
			fragment.bannerTitle.setText(fragment.banners.get(0).getS_name());
			// With 3 banners, selecting page 4 jumps back to page 1, which is the first real
			// banner.
			fragment.bannerPager.setCurrentItem(1, false);
		} else {
			fragment.bannerTitle.setText(fragment.banners.get(index - 1).getS_name());
			// A real page maps to banner index - 1. The previous banner's dot is shrunk before the
			// dot at index - 1 is enlarged, so page 2 enlarges dot 1.
			ImageView smallIndicator = (ImageView) fragment.bannerIndicator.getChildAt(fragment.bannerIndex);
			smallIndicator.setImageResource(R.drawable.dot_small);
			fragment.bannerIndex = index - 1;
			if (fragment.bannerIndex < 0)
				fragment.bannerIndex = fragment.banners.size() - 1;
			ImageView bigIndicator = (ImageView) fragment.bannerIndicator.getChildAt(index - 1);
			bigIndicator.setImageResource(R.drawable.dot_big);
		}
	}
};
