/*
 * Advances the banner pager by one page each time a message with code 1 arrives, which the
 * auto-scroll timer task sends; any other code is ignored.
 */
package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
	final GameListFragment fragment;

	BannerHandler(GameListFragment h5GameListFragment) {
		fragment = h5GameListFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (fragment.banners.size() > 0)
				fragment.bannerPager.setCurrentItem(fragment.bannerPager.getCurrentItem() + 1);
			break;
		}
	}
};
