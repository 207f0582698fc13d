/*
 * Video search screen that fetches results page by page from the search endpoint into an
 * XListView. Pull-to-refresh and load-more post reset and next-page tasks to a main-thread
 * handler. Those tasks and VideoSearchResponseHandler receive this activity and can reach its
 * package-visible keyword, page, items, adapter and listView. onLoadFinished then closes both list
 * indicators, stamps the refresh time and reveals the footer. The list itself starts invisible.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.SearchAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 视频搜索页面
 * 
 */
public class VideoSearchActivity extends BaseActivity implements OnClickListener, XListViewListener {
	private EditText keywordEdit;
	private TextView searchButton;
	XListView listView;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
	private String refreshTime;
	private Calendar calendar;
	private Handler handler = new Handler();
	SearchAdapter adapter;
	String keyword;
	/**
	 * Raw-typed result list passed to SearchAdapter in initListeners and set to null in onDestroy,
	 * so any code touching it after destruction sees null.
	 */
	List items = new ArrayList();
	/**
	 * One-based page number sent as the "page" parameter, with 20 results requested per page.
	 */
	int page = 1;

	protected void initViews() {
		listView = (XListView) findViewById(R.id.video_search_list);
		searchButton = (TextView) findViewById(R.id.video_search_btn);
		keywordEdit = (EditText) findViewById(R.id.video_search_keyword);
		listView.setVisibility(View.INVISIBLE);
	}

	protected void initListeners() {
		keywordEdit.setOnEditorActionListener(new VideoSearchEditorActionListener(this));
		searchButton.setOnClickListener(this);
		adapter = new SearchAdapter(items, this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		// The footer stays hidden until onLoadFinished shows it after the first load.
		listView.hideFooter();
	}

	@Override
	public void onRefresh() {
		// A zero delay still defers the work to a later pass of the main looper rather than
		// running it inside the list's callback.
		handler.postDelayed(new VideoSearchResetTask(this), 0);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new VideoSearchNextPageTask(this), 0);
	}

	public void onLoadFinished() {
		listView.stopRefresh();
		listView.stopLoadMore();
		calendar = Calendar.getInstance();
		refreshTime = dateFormat.format(calendar.getTime());
		listView.setRefreshTime(refreshTime);
		listView.showFooter();
	}

	/**
	 * Builds the form parameters from the current fields, so keyword and page must be set first;
	 * for example keyword "abc" on page 2 posts kw=abc, num=20 and page=2.
	 */
	public void loadSearchResults() {
		RequestParams params = new RequestParams();
		params.put("kw", keyword);
		params.put("num", "20");
		params.put("page", page + "");
		System.out.println(UrlConstants.searchVideoUrl + "?" + params.toString());
		HttpHelper.post(this, UrlConstants.searchVideoUrl, params, new VideoSearchResponseHandler(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping this id finishes the activity; overridePendingTransition must come after
		// finish() for the push animation to apply to the exit.
		case R.id.video_search_btn:
			finish();
			overridePendingTransition(R.animator.push_left_in, R.animator.push_right_out);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_search);
		initViews();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		items = null;
		super.onDestroy();
	}
}
