/*
 * Feeds a looping banner pager with one ImageView per game plus one extra view at each end. Page 0
 * repeats the last game and page size+1 repeats the first game. The ImageView list is rebuilt
 * whenever its size no longer equals the game count plus two. Each image's tag holds its 0-based
 * game index, and onClick uses that index to open GameActivity with the matching game as the
 * "game" extra.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.tellaren.fz.entity.Game;
import com.tellaren.app.ui.GameActivity;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮换广告Adapter
 */
public class GameBannerAdapter extends PagerAdapter implements View.OnClickListener {
	private Context context;
	private List games;
	private List pageViews = new ArrayList();;

	public GameBannerAdapter(List games, Context context) {
		this.games = games;
		this.context = context;

	}

	/**
	 * Returning null means the pager saves no state for this adapter.
	 */
	public Parcelable saveState() {
		return null;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	public int getCount() {
		// An empty list gives 0 pages; otherwise two mirror pages are added, so 3 games give 5
		// pages.
		return games.size() > 0 ? games.size() + 2 : games.size();
	}

	public Object instantiateItem(View container, int position) {
		// The view cache is rebuilt when its size minus 2 differs from the game count, for example
		// when the games list grows from 0 to 3 entries, which gives 5 new views.
		ImageView iv;
		// 判断什么时候是游戏库数据到来
		if (pageViews.size() - 2 != games.size()) {
			// 游戏库来临，清空该imageview对象列表。
			pageViews.clear();
			// 创建所有imageview对象。两端+2
			for (int i = 0; i < games.size() + 2; i++) {
				iv = new ImageView(context);
				android.view.ViewGroup.LayoutParams layoutParams = new android.view.ViewGroup.LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				iv.setLayoutParams(layoutParams);
				iv.setClickable(true);
				iv.setScaleType(ScaleType.FIT_XY);
				iv.setOnClickListener(this);
				pageViews.add(iv);
			}
		}
		// 设置item上的视图
		iv = (ImageView) pageViews.get(position);

		// For 3 games: page 0 maps to game 3, pages 1 to 3 map to games 1 to 3, and page 4 maps to
		// game 1. The index is then gameNumber - 1.
		int gameNumber = position;
		// 若是第一条，index指向数据为最后一条
		if (position == 0) {
			gameNumber = games.size();
		}
		// 若是最后一条，index指向数据为第一条
		if (position == games.size() + 1) {
			gameNumber = 1;
		}
		int index = gameNumber - 1;
		ImageLoaderHelper.getImageLoader().displayImage(UrlConstants.imgGameUrl 
				+ ((Game) games.get(index)).getG_ad_img(), iv,
				ImageLoaderHelper.fadeInOptions, new BannerLoadListener(this));
		// Stores the 0-based index that onClick reads back.
		iv.setTag(index);
		((ViewPager) container).addView(iv, 0);
		return iv;
	}

	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	public void finishUpdate(View container) {
	}

	public void startUpdate(View container) {
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * The tag is the index set in instantiateItem, so each mirror page opens the same game as its
	 * real counterpart.
	 */
	public void onClick(View v) {
		int position = ((Integer) v.getTag()).intValue();
		Intent intent = new Intent(context, GameActivity.class);
		intent.putExtra("game", (Serializable) games.get(position));
		context.startActivity(intent);
	}
}
