/*
 * Shows a pull-to-refresh, load-more list for one category, fetched from a URL pattern passed in
 * the launching intent. The pattern is filled with the current categoryId through String.format
 * and requested with HttpHelper, and CategoryVideoCallback handles the reply. Tab changes go
 * through CategoryCheckedListener to reloadCategory. XListView refresh and load-more callbacks are
 * posted as runnables to a handler created with the activity on the main thread. The videos list
 * is shared with ArticleListAdapter, and reloadCategory clears it in place and then notifies the
 * adapter.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.ArticleListAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CategoryVedioActivity extends BaseActivity implements
		OnClickListener, XListViewListener {
	private ImageButton backButton;

	private ImageButton searchButton;

	private TextView titleText;

	private HorizontalScrollView tabScroll;
	private int screenWidth;
	private int tabWidth;
	private RadioGroup tabGroup;

	private RadioButton defaultTab;

	private View tabsDivider;

	XListView listView;

	ArticleListAdapter adapter;

	String path;

	List videos = new ArrayList();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss",
			Locale.CHINA);
	/**
	 * Holds the time of the latest finished refresh; onRefreshDone shows the previous value and
	 * then stores the current time, so the header lags by one refresh. Example: opened at
	 * 10:00:00, a refresh done at 10:05:00 shows 10:00:00 and stores 10:05:00.
	 */
	private String refreshTime;
	private Handler handler = new Handler();

	int page = 1;
	int pageSize = 20;
	String categoryId = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_vedio_list);
		// The launching intent must carry extras with a "path" string; a missing bundle or path
		// makes this line or the equals below throw.
		path = getIntent().getExtras().getString("path");
		findViews();
		setupViews();
		// The weekly list pages by 15 items instead of the default 20.
		if (path.equals(UrlConstants.videoWeekUrl)) {
			pageSize = 15;
		}
		// For the first request the category slot is filled with "0" and the int 0 is appended as
		// text, so a pattern "a/%s/" becomes "a/0/0".
		fetchData(String.format(path, categoryId) + 0);
		refreshTime = dateFormat.format(new Date());
		listView.setRefreshTime(refreshTime);
	}

	protected void findViews() {
		listView = (XListView) findViewById(R.id.category_listview);
		backButton = (ImageButton) findViewById(R.id.category_back_btn);
		searchButton = (ImageButton) findViewById(R.id.category_search_btn);
		tabScroll = (HorizontalScrollView) findViewById(R.id.tab_scroll);
		tabGroup = (RadioGroup) findViewById(R.id.category_tabs);
		defaultTab = (RadioButton) findViewById(R.id.category_tab_default);
		titleText = (TextView) findViewById(R.id.category_title);
		tabsDivider = (View) findViewById(R.id.tabs_divider);
	}

	protected void setupViews() {
		titleText.setText(getIntent().getStringExtra("title"));
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		adapter = new ArticleListAdapter(videos, CategoryVedioActivity.this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		if (UrlConstants.videoWeekUrl.equals(path)) {

			tabScroll.setVisibility(View.GONE);
			tabsDivider.setVisibility(View.GONE);
		}
		listView.initHeader();
		// The default tab is checked before the change listener is attached, so this initial
		// selection does not trigger a category reload.
		tabGroup.check(R.id.category_tab_default);
		listView.startRefresh();
		tabGroup.setOnCheckedChangeListener(new CategoryCheckedListener(this));
		// Image loading pauses while the list scrolls or flings.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), true, true));

	}

	public void fetchData(String url) {
		System.out.println(url);
		HttpHelper.get(this, url, null,
				new CategoryVideoCallback(this));
	}

	public void scrollTabTo(int position) {
		tabWidth = defaultTab.getWidth();
		// Scrolls only once the tab's left edge lies past mid-screen, by that edge minus half the
		// screen and half a tab. Example: tab width 100, screen 720, position 5 gives 500 > 360
		// and scrollTo(90); position 3 gives 300 and no scroll.
		if (tabWidth * position > screenWidth / 2) {

			tabScroll.scrollTo(tabWidth * position - screenWidth / 2 - tabWidth
					/ 2, 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category_back_btn:
			finish();
			break;
		case R.id.category_search_btn:
			openActivity(VideoSearchActivity.class);
			overridePendingTransition(R.anim.activity_open,
					R.anim.activity_close);
			break;
		default:
			break;
		}
	}

	public void reloadCategory(String id) {
		// Requests are cancelled and page, list and adapter are reset before the new fetch, so the
		// list stays empty while the new category loads. Unlike onCreate, this step gives the
		// weekly path no trailing 0.
		HttpHelper.ActivityUtils.cancelRequests(this, true);
		this.categoryId = id;
		page = 1;
		videos.clear();
		adapter.notifyDataSetChanged();
		listView.startRefresh();
		if (path.equals(UrlConstants.videoWeekUrl)) {
			fetchData(String.format(path, categoryId));
		} else {
			fetchData(String.format(path, categoryId) + 0);
		}
	}

	@Override
	protected void onDestroy() {
		videos = null;
		super.onDestroy();
	}

	@Override
	public void onLoadMore() {
		// A zero delay defers the work to a later loop pass of the thread that created the handler.
		handler.postDelayed(new CategoryPageRunnable(this), 0);
	}

	@Override
	public void onRefresh() {
		handler.postDelayed(new RefreshRunnable2(this), 0);
	}

	public void onRefreshDone() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(refreshTime);
		refreshTime = dateFormat.format(new Date());
	}
}
