/*
 * Game centre screen: a header with a paging banner, indicator dots and sort tabs sits above a
 * pull-to-refresh game list. The tab listener, the refresh task and the banner timer share
 * requestUrl, the two lists and the adapters held here. loadGameList fetches whatever requestUrl
 * holds at that moment and passes the reply to GameCenterResponseHandler, and finishRefresh then
 * ends the pull state. A Timer that exists only between onResume and onPause drives the banner.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.GameBannerAdapter;
import com.tellaren.fz.adapter.GameListAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * 游戏中心：推荐轮播、四种排序的游戏列表、更多游戏入口
 */
public class GameCenterActivity extends BaseActivity implements View.OnClickListener, XListViewListener {
	private ImageButton backButton;
	private ImageButton searchButton;
	XListView listView;
	ViewPager bannerPager;
	TextView headerTitle;
	LinearLayout indicatorLayout;
	int bannerIndex;
	LinearLayout.LayoutParams bannerLayoutParams;
	GameBannerAdapter bannerAdapter;
	GameListAdapter gameListAdapter;
	/**
	 * The adapters are built over these list objects, so the lists must be changed in place;
	 * assigning a new list to a field would leave its adapter on the old one.
	 */
	List bannerList = new ArrayList();
	List gameList = new ArrayList();
	String requestUrl;
	Handler handler = new GameCenterHandler(this);
	private Timer timer;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_center);
		listView = (XListView) findViewById(R.id.activity_gamecenter_listview);
		backButton = (ImageButton) findViewById(R.id.activity_gamecenter_ibback);
		searchButton = (ImageButton) findViewById(R.id.activity_gamecenter_ibsearch);
		View header = LayoutInflater.from(this).inflate(R.layout.header_game_center, null);
		bannerPager = (ViewPager) header.findViewById(R.id.activity_gamecenter_viewpager);
		headerTitle = (TextView) header.findViewById(R.id.activity_gamecenter_tvrolling);
		indicatorLayout = (LinearLayout) header.findViewById(R.id.activity_gamecenter_llpic);
		RadioGroup radioGroup = (RadioGroup) header.findViewById(R.id.activity_gamecenter_rg);
		header.findViewById(R.id.item_gamecenter_more).setOnClickListener(new MoreClickListener(this));
		// The header is added before setAdapter, because older ListView versions reject
		// addHeaderView once an adapter is set.
		listView.addHeaderView(header);
		bannerAdapter = new GameBannerAdapter(bannerList, this);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOnPageChangeListener(new GameBannerPageListener(this));
		gameListAdapter = new GameListAdapter(gameList, this);
		listView.setAdapter(gameListAdapter);
		// Pull-to-load is off, which is why onLoadMore has nothing to do.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		radioGroup.setOnCheckedChangeListener(new GameCenterRadioListener(this));
		// The tab is checked only after the listener is attached, so the listener runs once for
		// the default tab.
		radioGroup.check(R.id.game_list_rdo_all);
	}

	void loadGameList() {
		HttpHelper.get(this, requestUrl, null, new GameCenterResponseHandler(this));
	}

	public void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(dateFormat.format(new Date()));
	}

	@Override
	public void onRefresh() {
		// Posting with no delay runs the load after the current pull callback returns, on the
		// handler's thread.
		handler.postDelayed(new GameCenterLoadTask(this), 0);
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_gamecenter_ibback:
			finish();
			break;
		case R.id.activity_gamecenter_ibsearch:
			openActivity(GameSearchActivity.class);
			break;
		}
	}

	@Override
	protected void onResume() {
		// the banner moves on every 5 s while the screen is shown
		if (timer == null) {
			timer = new Timer();
			// The first tick comes after 5000 ms and the rest every 5000 ms after it.
			timer.schedule(new RefreshTimerTask(this), 5000, 5000);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (timer != null) {
			// A cancelled Timer cannot be scheduled again, so the field is cleared and onResume
			// builds a new one.
			timer.cancel();
			timer = null;
		}
		super.onPause();
	}
}
