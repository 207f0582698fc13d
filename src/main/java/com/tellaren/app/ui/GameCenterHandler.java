/*
 * Runs on the activity's Handler and reacts to two message codes. Code 1 moves the banner pager
 * forward by one page. Code 2 carries a JSON string under the bundle key content. It refills
 * gameList from the string's android array and bannerList from its recommend array, then rebuilds
 * one indicator dot per banner with the first dot lit. Last, it notifies both adapters and selects
 * page 1, the first real banner of the looping pager that GameBannerPageListener reads.
 */
package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.Game;

class GameCenterHandler extends Handler {
    final GameCenterActivity activity;

    GameCenterHandler(GameCenterActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:

                // With no banners there is nothing to scroll through.
                if (activity.bannerList.size() > 0) {
                    activity.bannerPager.setCurrentItem(activity.bannerPager.getCurrentItem() + 1);
                }


                break;
            case 2:
                JSONObject result = JSON.parseObject(msg.getData().getString(
                        "content"));

                // Both lists are cleared before they are filled, so a repeated message replaces
                // the items instead of adding them twice.
                activity.gameList.clear();
                activity.bannerList.clear();
                activity.gameList.addAll(JSON.parseArray(result.getString("android"), Game.class));
                activity.bannerList.addAll(JSON.parseArray(result.getString("recommend"), Game.class));

                int size = activity.bannerList.size();
                activity.indicatorLayout.removeAllViews();
                // The dots start again from the first, so the lit index does too.
                activity.bannerIndex = 0;

                // The dot layout params are built once and shared by every dot: 10 dp square with
                // a 3 dp right margin. At a density of 2.0, that is a 20 px dot with a 6 px gap.
                if (activity.bannerLayoutParams == null) {
                    activity.bannerLayoutParams = new LinearLayout.LayoutParams((int) TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources()
                                            .getDisplayMetrics()));
                    activity.bannerLayoutParams.rightMargin = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 3, activity.getResources().getDisplayMetrics());
                }

                for (int i = 0; i < size; i++) {
                    ImageView iv = new ImageView(activity);
                    if (i == 0) {
                        iv.setImageResource(R.drawable.logo_cur);
                    } else {
                        iv.setImageResource(R.drawable.logo_normal);
                    }

                    iv.setLayoutParams(activity.bannerLayoutParams);
                    activity.indicatorLayout.addView(iv);
                }

                activity.bannerAdapter.notifyDataSetChanged();
                activity.gameListAdapter.notifyDataSetChanged();
                // Page 1 holds the first real banner, because page 0 is the copy of the last one.
                activity.bannerPager.setCurrentItem(1);
                break;

            default:
                break;
        }
    }
}
