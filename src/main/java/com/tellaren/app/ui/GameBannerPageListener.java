/*
 * Keeps the banner title and dot indicators in step with the selected page of a looping pager.
 * Page 0 and page bannerList.size() + 1 stand for the last and the first banner. Selecting either
 * one jumps without animation to the real page, and that jump selects the real page, which runs
 * this listener again and moves the dots.
 */
package com.tellaren.app.ui;

import android.widget.ImageView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.Game;

class GameBannerPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final GameCenterActivity activity;

    GameBannerPageListener(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Pages 0 and size + 1 are edge copies: jump to the matching real page
        if (position == 0) {
            // With 3 banners, page 0 jumps to page 3, which holds the real last banner.
            activity.bannerPager.setCurrentItem(activity.bannerList.size(),
                    false);
            activity.headerTitle.setText(((Game) activity.bannerList.get(activity.bannerList.size() - 1)).getG_name());
        } else if (position == (activity.bannerList.size() + 1)) {
            // With 3 banners, page 4 jumps back to page 1, which holds the first real banner.
            activity.bannerPager.setCurrentItem(1, false);
            activity.headerTitle.setText(((Game) activity.bannerList.get(0)).getG_name());
        } else {
            // Real pages start at 1, so page p shows banner p - 1.
            activity.headerTitle.setText(((Game) activity.bannerList.get(position - 1)).getG_name());
            // bannerIndex holds the index of the highlighted dot. It is cleared before the new one is
            // lit; with 3 banners, page 2 lights dot 1.
            ImageView iv = (ImageView) activity.indicatorLayout.getChildAt(activity.bannerIndex);
            iv.setImageResource(R.drawable.logo_normal);
            activity.bannerIndex = position - 1;
            if (activity.bannerIndex < 0) {
                activity.bannerIndex = activity.bannerList.size() - 1;
            }
            iv = (ImageView) activity.indicatorLayout.getChildAt(position - 1);
            iv.setImageResource(R.drawable.logo_cur);
        }
    }
}
