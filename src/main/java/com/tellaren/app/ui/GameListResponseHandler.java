/*
 * Applies one page of the game list response to the fragment. On the first page it also rebuilds
 * the banners, their indicator dots and the top hot gallery. It then appends the games and ends
 * the loading indicators. A failure also ends loading and leaves every list unchanged.
 */
package com.tellaren.app.ui;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.HtmlGame;

import java.util.List;

class GameListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final GameListFragment fragment;

	GameListResponseHandler(GameListFragment h5GameListFragment) {
		fragment = h5GameListFragment;
	}

	@Override
	public void onSuccess(String response) {
		JSONObject json = JSON.parseObject(response);
		// the first page also carries the banner and the top hot games
		if (fragment.offset == 0) {
			// Clearing here is what makes a pull-to-refresh replace the list, since
			// RefreshRunnable only resets offset.
			fragment.games.clear();
			fragment.banners.clear();
			fragment.banners.addAll(JSON.parseArray(json.getString("banner"), HtmlGame.class));
			int count = fragment.banners.size();
			fragment.bannerIndicator.removeAllViews();
			if (fragment.indicatorParams == null) {
				// Each dot is 10 dp square with a 3 dp right margin.
				fragment.indicatorParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F,
						fragment.getResources().getDisplayMetrics()),
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F,
								fragment.getResources().getDisplayMetrics()));
				fragment.indicatorParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F,
						fragment.getResources().getDisplayMetrics());
			}
			fragment.topHotGames.clear();
			fragment.topHotGames.addAll(JSON.parseArray(json.getString("top_hot"),
					HtmlGame.class));
			fragment.topHotAdapter.notifyDataSetChanged();
			if (fragment.topHotGames.size() > 0)
				fragment.topHotGallery.setSelection(fragment.topHotGames.size() / 2);
			for (int i = 0; i < count; i++) {
				ImageView dot = new ImageView(fragment.getActivity());
				// The first dot starts big to match page 1, the first real banner, which is
				// selected below.
				if (i == 0)
					dot.setImageResource(R.drawable.dot_big);
				else
					dot.setImageResource(R.drawable.dot_small);
				dot.setLayoutParams(fragment.indicatorParams);
				fragment.bannerIndicator.addView(dot);
			}
			fragment.bannerAdapter.notifyDataSetChanged();
			fragment.bannerPager.setCurrentItem(1);
		}
		List<HtmlGame> list = JSON.parseArray(json.getString("game"), HtmlGame.class);
		// An empty game array only shows a toast and leaves the list as it is.
		if (list.size() < 1) {
			Toast.makeText(fragment.getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
		} else {
			fragment.games.addAll(list);
		}
		fragment.rowAdapter.notifyDataSetChanged();
		fragment.finishLoading();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		Toast.makeText(fragment.getActivity(), "网络不给力", Toast.LENGTH_SHORT).show();
		fragment.finishLoading();
	}
};
