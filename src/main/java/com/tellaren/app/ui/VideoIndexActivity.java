/*
 * Shows the video home screen: an XListView whose header holds a banner ViewPager, with an adapter
 * over four video lists. onCreate shows the refresh header and sends a GET to
 * UrlConstants.indexUrl through a handler that holds this activity. Pull-to-refresh posts a task
 * to the message handler, and load-more is disabled. The banner auto-advances on a Timer that runs
 * only between onResume and onPause.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.BannerPagerAdapter;
import com.tellaren.fz.adapter.HomeVideoAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class VideoIndexActivity extends BaseActivity implements View.OnClickListener,
		XListViewListener {
	private ImageButton backButton;
	private ImageButton searchButton;
	private XListView listView;
 
	
	HomeVideoAdapter indexAdapter;
	LinearLayout.LayoutParams headerParams;
		
	ViewPager bannerPager;
	TextView bannerTitle;
	BannerPagerAdapter bannerAdapter;
	LinearLayout dotsLayout;
	private String refreshTime;
	private SimpleDateFormat timeFormat = new SimpleDateFormat(
			"MM-dd HH:mm:ss", Locale.CHINA);
	
	/**
	 * onRefresh and onLoadMore post their tasks through this handler, and it is built with this
	 * activity.
	 */
	Handler messageHandler = new VideoIndexMessageHandler(this);

	/**
	 * These lists are handed to the banner and list adapters in initViews.
	 */
	List bannerVideos = new ArrayList();
	List latestVideos =new ArrayList();
	List hotVideos=new ArrayList();
	List recommendedVideos=new ArrayList();
	List userVideos=new ArrayList();
	
	private int bannerHeight;
	
	int currentBanner;
	
	private Timer bannerTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_index);
		bindViews();
		initViews();
		// The refresh header is forced on so the list looks busy while the first index request is
		// running. refreshTime is still null here.
		listView.setRefreshTime(refreshTime);
		listView.startRefresh();
		listView.showRefreshHeader();
		loadBanners();
	}

	final void loadBanners() {
		System.out.println(UrlConstants.indexUrl);
		HttpHelper.get(this, UrlConstants.indexUrl, null,
				new IndexResponseHandler(this));
	}

	@Override
	public void onRefresh() {
		messageHandler.postDelayed(new IndexRefreshTask(this), 0);
	}

	protected void bindViews() {
		listView = (XListView) findViewById(R.id.list_index);
		backButton = (ImageButton) findViewById(R.id.ib_index_back);
		searchButton = (ImageButton) findViewById(R.id.btn_header_search);
		// The header is inflated with no parent and added to the list here, before initViews sets
		// the adapter.
		View header = LayoutInflater.from(this).inflate(
				R.layout.index_list_header, null);
		bannerPager = (ViewPager) header.findViewById(R.id.vp_banners);
		dotsLayout = (LinearLayout) header.findViewById(R.id.ll_banner_dots);
		bannerTitle = (TextView) header.findViewById(R.id.tv_banner_title);
	 
		listView.addHeaderView(header);
	}

	@Override
	public void onLoadMore() {
		// Load-more is disabled in initViews, so this only runs if the list still calls it.
		messageHandler.postDelayed(new EmptyTask(this), 0);

	}

	protected void initViews() {
		bannerPager.setOnPageChangeListener(new IndexPageChangeListener(this));
		// Keeps the banner at 446/1000 of the screen width plus 1. For a 1080 px width:
		// 1080/1000*446 = 481.68, plus 1 gives 482.68, truncated to 482.
		bannerHeight =(int) (1.0*(getWindowManager().getDefaultDisplay().getWidth())/1000*446+1);
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		indexAdapter = new HomeVideoAdapter(this,latestVideos,hotVideos,recommendedVideos,userVideos);
		listView.setAdapter(indexAdapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeight));
		bannerAdapter = new BannerPagerAdapter(bannerVideos, this);
		bannerPager.setAdapter(bannerAdapter);
		
	}

	/**
	 * 停止刷新与加载，并更新刷新时间
	 */
	public void stopRefreshing() {
		// Unlike the comment screen, the current time is recorded first, so the label shows this
		// refresh.
		listView.stopRefresh();
		listView.stopLoadMore();
		refreshTime = timeFormat.format(new Date());
		listView.setRefreshTime(refreshTime);
		listView.hideRefreshHeader();
		
	}

	/**
	 * The field is nulled because a cancelled Timer cannot be scheduled again. This lets
	 * startBannerTimer build a fresh one.
	 */
	public void stopBannerTimer() {
		if (bannerTimer != null) {
			bannerTimer.cancel();
			bannerTimer = null;
		}
	}

	public void startBannerTimer() {

		// A timer is created only when none exists, so repeated onResume calls do not stack timers.
		// The first tick comes after 5000 ms, then every 5000 ms. Ticks run on the Timer's own
		// thread, not the main thread.
		if (bannerTimer == null) {
			// The ticks run on the Timer's own thread.
			bannerTimer = new Timer();
			bannerTimer.schedule(new IndexAutoScrollTask(this), 5000, 5000);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_index_back:
			finish();
			break;
		case R.id.btn_header_search:
	    	// Opens the search screen with a fade transition instead of the default animation.
	    	openActivity(VideoSearchActivity.class);
			overridePendingTransition(R.anim.search_fade_in, R.anim.search_fade_out);
			break;
		}
	}

	@Override
	public void onPause() {
		// Stopping the timer here means no auto-scroll tick fires while the screen is paused.
		stopBannerTimer();
		super.onPause();
	}

	@Override
	public void onResume() {
		startBannerTimer();
		super.onResume();
	}

}
