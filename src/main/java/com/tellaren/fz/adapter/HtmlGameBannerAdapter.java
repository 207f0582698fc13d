/*
 * Feeds a looping banner pager of HTML games with one ImageView per game plus one extra view at
 * each end. Page 0 repeats the last game and page size+1 repeats the first game. The view list is
 * rebuilt whenever its size no longer equals the game count plus two. Each view's tag holds the
 * 0-based game index. onClick reads that index and starts HtmlPlayActivity with the game placed in
 * a Bundle under "htmlGame".
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.tellaren.fz.entity.HtmlGame;
import com.tellaren.app.ui.HtmlPlayActivity;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HtmlGameBannerAdapter extends PagerAdapter implements View.OnClickListener {
	private Context context;
	private List htmlGames;
	private List pageViews = new ArrayList();;

	public HtmlGameBannerAdapter(List htmlGames, Context context) {
		super();
		this.htmlGames = htmlGames;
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
		// An empty list gives 0 pages; otherwise two mirror pages are added, so 4 games give 6
		// pages.
		return htmlGames.size() > 0 ? htmlGames.size() + 2 : htmlGames.size();
	}

	public Object instantiateItem(View container, int position) {
		// The view cache is rebuilt when its size minus 2 differs from the game count, for example
		// when the list goes from 0 to 4 entries, which gives 6 views.
		ImageView iv;
		// 判断什么时候是游戏库数据到来
		if (pageViews.size() - 2 != htmlGames.size()) {
			// 游戏库来临，清空该imageview对象列表。
			pageViews.clear();
			// 创建所有imageview对象。两端+2
			for (int i = 0; i < htmlGames.size() + 2; i++) {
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

		// For 4 games: page 0 maps to game 4, pages 1 to 4 map to themselves, and page 5 maps to
		// game 1. The index is then gameNumber - 1.
		int gameNumber = position;
		// 若是第一条，index指向数据为最后一条
		if (position == 0) {
			gameNumber = htmlGames.size();
		}
		// 若是最后一条，index指向数据为第一条
		if (position == htmlGames.size() + 1) {
			gameNumber = 1;
		}
		int index = gameNumber - 1;
		// The tag is set before the image load starts, so a click during loading already resolves
		// to the right game.
		iv.setTag(Integer.valueOf(index));
		ImageLoaderHelper.getImageLoader().displayImage(UrlConstants.imgGameUrl 
				+ ((HtmlGame) htmlGames.get(index)).getS_recommend_img(), iv,
				ImageLoaderHelper.fadeInOptions, new HtmlBannerLoadListener(this));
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
	 * Mirror pages carry the same index as their real pages, so both open the same game.
	 */
	public void onClick(View v) {
		int position = ((Integer) v.getTag()).intValue();
		Intent intent = new Intent(context, HtmlPlayActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("htmlGame", (Serializable) htmlGames.get(position));
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}
}
