/*
 * A keyword search over news. It uses the same layout and list setup as the game search: a hidden
 * XListView with pull-to-refresh and load-more, with the refresh and load-more tasks queued on a
 * handler. Each search posts the keyword and a page offset to the news address, and
 * NewSearchCallback receives the activity to fill the shared results list. The keyword, page and
 * results fields are package-visible for the helper objects built with this activity.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.NewsAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.entity.News;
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

public class NewSearchActivity extends BaseActivity implements
		View.OnClickListener, XListViewListener {

	XListView listView;
	NewsAdapter adapter;
	private TextView backView;
	private EditText searchInput;
	String keyword;
	private String refreshTime;
	private Calendar calendar;
	/**
	 * Formats the refresh stamp as month-day and time, for example "05-03 14:05:09".
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss",
			Locale.CHINA);
	private Handler handler = new Handler();
	List<News> results = new ArrayList<News>();
	/**
	 * The page number starts at 1. searchNews turns it into an offset of 20 items per page.
	 */
	int page = 1;

	@Override
	public void onRefresh() {
		// A zero delay queues the refresh on the handler's looper instead of running it inside the
		// list's callback.
		handler.postDelayed(new NewSearchRefreshTask(this), 0);
	}

	protected void initViews() {

		listView = (XListView) findViewById(R.id.listView1);
		backView = (TextView) findViewById(R.id.search_back);
		searchInput = (EditText) findViewById(R.id.input);

		// The list is hidden when the screen opens.
		listView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new NewSearchLoadMoreTask(this), 0);
	}

	protected void initListeners() {
		searchInput.setOnEditorActionListener(new NewSearchEditorListener(this));
		backView.setOnClickListener(this);
		// Needs listView from initViews, so onCreate runs initViews first.
		adapter = new NewsAdapter(results, this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new NewSearchItemClickListener(this));
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true,
				true));
		// The footer stays hidden until onLoadComplete shows it.
		listView.hideFooter();
	}

	/**
	 * Stops both the refresh and the load-more indicators, since either gesture may have started
	 * the request, then stamps the current time on the header.
	 */
	public void onLoadComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		calendar = Calendar.getInstance();
		refreshTime = dateFormat.format(calendar.getTime());
		listView.setRefreshTime(refreshTime);
		listView.showFooter();
	}

	public void searchNews() {
		RequestParams params = new RequestParams();
		params.put("kw", keyword);
		// Sends the item offset as text: (page − 1) × 20. For example, page 1 sends "0" and page 3
		// sends "40".
		params.put("page", (page - 1) * 20 + "");
		HttpHelper.post(this, UrlConstants.newsCenterUrl, params,
				new NewSearchCallback(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_back:
			finish();
			// Set right after finish() so the closing screen uses these animations.
			overridePendingTransition(R.anim.fade_in, R.anim.push_down_out);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same layout as the HTML game search screen.
		this.setContentView(R.layout.activity_h5_game_search);
		initViews();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		// Drops the activity's reference to the result list before the normal teardown.
		results = null;
		super.onDestroy();
	}
}
