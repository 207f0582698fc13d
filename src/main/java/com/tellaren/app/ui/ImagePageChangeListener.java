/*
 * Keeps the viewer's current page and its index label in step as the pager moves.
 */
package com.tellaren.app.ui;

import android.support.v4.view.ViewPager;

import com.tellaren.fz.R;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
	final ImagePagerActivity activity;

	ImagePageChangeListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.current = position;
		// The label is one-based: selecting position 2 in a five-page adapter formats 3 and 5.
		activity.indexView.setText(activity.getString(R.string.image_index, position + 1,
				activity.pager.getAdapter().getCount()));
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
