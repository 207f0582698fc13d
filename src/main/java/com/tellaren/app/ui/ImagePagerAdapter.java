/*
 * Feeds the viewer's pager from the activity's fragment list but takes the page count from the URL
 * list, so the two must hold the same number of entries.
 */
package com.tellaren.app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class ImagePagerAdapter extends FragmentStatePagerAdapter {
	final ImagePagerActivity activity;
	private ArrayList urls;

	ImagePagerAdapter(ImagePagerActivity activity, FragmentManager fm, ArrayList urls) {
		super(fm);
		this.activity = activity;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Pages are not built here; the fragment at that index in the activity's list is returned
		// as it is.
		return activity.pageFragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// rebuild every page after a delete
		return POSITION_NONE;
	}
}
