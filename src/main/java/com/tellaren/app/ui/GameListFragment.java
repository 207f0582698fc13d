/*
 * Shows a paged list of HTML5 games under a header that holds an auto-scrolling banner pager, a
 * top hot gallery, a search button and category buttons. A category choice calls loadSorted or
 * loadOrdered, which reset the list and offset and then call requestGames. GameListResponseHandler
 * then fills games, banners and topHotGames and calls finishLoading. Pull-to-refresh and load-more
 * post RefreshRunnable and LoadMoreRunnable on bannerHandler, and these move offset before
 * requesting again. The banner timer runs between onStart and onStop.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tellaren.fz.MyApplication;
import com.tellaren.fz.R;
import com.tellaren.fz.adapter.HtmlGameAdapter;
import com.tellaren.fz.adapter.HtmlGameBannerAdapter;
import com.tellaren.fz.adapter.HtmlGameRowAdapter;
import com.tellaren.fz.base.BaseFragment;
import com.tellaren.fz.entity.HtmlGame;
import com.tellaren.fz.utils.DensityUtils;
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

public class GameListFragment extends BaseFragment implements XListViewListener {

	private View rootView;
	private XListView listView;
	HtmlGameRowAdapter rowAdapter;
	private RadioGroup categoryGroup;
	/**
	 * Item offset appended to the request URL. A value of 0 marks the first page, which makes the
	 * response handler rebuild the header content.
	 */
	int offset;
	ViewPager bannerPager;
	HtmlGameBannerAdapter bannerAdapter;
	TextView bannerTitle;
	LinearLayout bannerIndicator;
	/**
	 * Index of the banner whose indicator dot is currently shown big.
	 */
	int bannerIndex;
	/**
	 * Built once by the response handler and shared by every indicator dot.
	 */
	android.widget.LinearLayout.LayoutParams indicatorParams;
	private String requestUrl;
	private Timer autoScrollTimer;
	/**
	 * Created together with the fragment, so its messages and posted runnables run on the looper
	 * of the thread that built the fragment.
	 */
	Handler bannerHandler = new BannerHandler(this);
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
	/**
	 * Stays null until loadOrdered first runs; in this class it only carries the order parameter.
	 */
	private com.loopj.android.http.RequestParams requestParams;
	int pageSize = 20;
	List<HtmlGame> games = new ArrayList<HtmlGame>();
	private int categoryId = 0;
	List<HtmlGame> banners = new ArrayList<HtmlGame>();
	List<HtmlGame> topHotGames = new ArrayList<HtmlGame>();
	HtmlGameAdapter topHotAdapter;
	Gallery topHotGallery;

	void loadSorted(int id, int order) {
		HttpHelper.ActivityUtils.cancelRequests(getActivity(), true);
		// Empties the list and shows the refresh indicator at once. Setting offset to 0 below
		// makes the response rebuild the banners and the top hot gallery.
		games.clear();
		rowAdapter.notifyDataSetChanged();
		listView.startRefresh();
		offset = 0;
		requestUrl = String.format(UrlConstants.html5GameUrl, id, order);
		// drop the "order" parameter set by loadOrdered
		if (requestParams != null) {
			requestParams.remove("order");
		}
		requestGames();
	}

	void loadOrdered(int id, int order) {
		HttpHelper.ActivityUtils.cancelRequests(getActivity(), true);
		games.clear();
		rowAdapter.notifyDataSetChanged();
		listView.startRefresh();
		offset = 0;
		requestUrl = String.format(UrlConstants.html5GameUrl, id, order);
		// Creates the parameters on first use. In either branch order becomes 1 before the
		// request, and loadSorted removes it again.
		if (requestParams == null) {
			requestParams = new com.loopj.android.http.RequestParams();
			requestParams.add("order", "1");
		} else {
			requestParams.add("order", "1");
		}
		requestGames();
	}

	protected void bindViews() {
		listView = (XListView) rootView.findViewById(R.id.h5game_lv);
	}

	protected void initViews() {
		bannerAdapter = new HtmlGameBannerAdapter(banners, getActivity());
		requestUrl = String.format(UrlConstants.html5GameUrl, categoryId, 0);
		LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.header_h5_game_list, null);
		bannerTitle = (TextView) view.findViewById(R.id.h5_game_banner_text);
		bannerIndicator = (LinearLayout) view.findViewById(R.id.h5_game_banner_indicator);
		bannerPager = (ViewPager) view.findViewById(R.id.h5_game_banner_pager);
		topHotGallery = (Gallery) view.findViewById(R.id.h5_game_top_hot_gallery);
		topHotAdapter = new HtmlGameAdapter(topHotGames, getActivity());
		topHotGallery.setAdapter(topHotAdapter);
		topHotGallery.setOnItemClickListener(new BannerItemClickListener(this));
		// Keeps the banner at a 1000:446 width-to-height ratio, truncated after adding 1. A
		// 1080-pixel-wide screen gives 1080 / 1000 * 446 + 1 = 482.68, so 482.
		int bannerHeight = (int) ((MyApplication.screenWidth / 1000.0) * 446.0 + 1.0);
		android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(MyApplication.screenWidth, bannerHeight);
		bannerPager.setLayoutParams(params);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		ImageButton searchButton = (ImageButton) view.findViewById(R.id.h5_game_search_button);
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		categoryGroup = (RadioGroup) view.findViewById(R.id.h5_game_category_rg);
		categoryGroup.setOnCheckedChangeListener(new CategoryRadioListener(this));
		listView.addHeaderView(view);
		rowAdapter = new HtmlGameRowAdapter(getActivity(), games);
		listView.setAdapter(rowAdapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setContentSize(MyApplication.screenWidth, MyApplication.screenHeight - DensityUtils.dip2px(getActivity(), 242.0F) - bannerHeight);
		RadioButton defaultButton = (RadioButton) categoryGroup.findViewById(R.id.h5_game_category_default);
		// Checking the default button fires CategoryRadioListener, which starts the first load.
		// This call must stay after rowAdapter and the list are set up, because loadSorted uses
		// both.
		defaultButton.setChecked(true);
	}

	public void requestGames() {
		System.out.println(requestUrl + offset);
		// The offset is appended as text, so offset 40 gives requestUrl followed by 40. Each
		// request gets a new response handler.
		HttpHelper.post(getActivity(), requestUrl + offset, requestParams, new GameListResponseHandler(this));
	}

	public void finishLoading() {
		// Stops both indicators because the request may have come from either a refresh or a
		// load-more.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(dateFormat.format(new Date()));
		listView.hideLoading();
	}

	public void stopAutoScroll() {
		if (autoScrollTimer != null) {
			autoScrollTimer.cancel();
			// Set to null after cancelling because a cancelled Timer cannot schedule again;
			// onStart creates a new one.
			autoScrollTimer = null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_h5game_list, null);
		// bindViews must run first, because initViews uses listView.
		bindViews();
		initViews();
		listView.setRefreshTime(dateFormat.format(new Date()));
		return rootView;
	}

	@Override
	public void onRefresh() {
		// Posted with no delay, so the request starts after the list's callback has returned.
		bannerHandler.postDelayed(new RefreshRunnable(this), 0);
	}

	@Override
	public void onLoadMore() {
		bannerHandler.postDelayed(new LoadMoreRunnable(this), 0);
	}

	@Override
	public void onStart() {
		System.out.println("onstart");
		autoScrollTimer = new Timer();
		// The first tick comes after 5 seconds, then one every 5 seconds until onStop cancels the
		// timer.
		autoScrollTimer.schedule(new BannerTimerTask(this), 5000, 5000);
		super.onStart();
	}

	@Override
	public void onStop() {
		System.out.println("onshop");
		stopAutoScroll();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
