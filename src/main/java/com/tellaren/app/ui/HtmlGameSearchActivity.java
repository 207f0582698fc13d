/*
 * A search screen for HTML5 games. The user types a keyword, a game-list request is posted, and
 * the results fill an XListView that supports pull-to-refresh and load-more. The keyword, offset,
 * results list and list view are package-visible, and each helper object (editor listener, refresh
 * and load-more tasks, item-click listener, search callback) is built with this activity, so it
 * can reach that shared state. onLoadComplete ends whichever list gesture is active.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.HtmlGameRowAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.entity.HtmlGame;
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

public class HtmlGameSearchActivity extends BaseActivity implements
		View.OnClickListener, XListViewListener {

	XListView listView;
	HtmlGameRowAdapter adapter;
	private TextView backView;
	private EditText searchInput;
	String keyword;
	private String refreshTime;
	private Calendar calendar;
	/**
	 * Formats the "last refreshed" stamp as month-day and time. For example, 3 May at 14:05:09
	 * gives "05-03 14:05:09".
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss",
			Locale.CHINA);
	private Handler handler = new Handler();
	/**
	 * The adapter is built over this same list object in initListeners.
	 */
	List<HtmlGame> results = new ArrayList<HtmlGame>();
	/**
	 * Appended as text to the end of the game-list URL in searchGames.
	 */
	int offset = 0;

	@Override
	public void onRefresh() {
		// A zero delay still queues the task on the handler's looper, so it runs after the list's
		// current callback returns instead of inside it.
		handler.postDelayed(new HtmlGameRefreshTask(this), 0);
	}

	protected void initViews() {

		listView = (XListView) findViewById(R.id.listView1);
		backView = (TextView) findViewById(R.id.search_back);
		searchInput = (EditText) findViewById(R.id.input);

		// The list stays hidden when the screen opens.
		listView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new HtmlGameLoadMoreTask(this), 0);
	}

	protected void initListeners() {
		searchInput.setOnEditorActionListener(new HtmlGameSearchEditorListener(
				this));
		backView.setOnClickListener(this);
		// This needs listView from initViews, which is why onCreate calls initViews first.
		adapter = new HtmlGameRowAdapter(this, results);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new HtmlGameItemClickListener(this));
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true,
				true));
		// The footer stays hidden until onLoadComplete shows it, so load-more is not offered
		// before any results exist.
		listView.hideFooter();
	}

	/**
	 * Called when a request finishes. It stops both the refresh and the load-more indicators
	 * because either gesture may have started the load, then stamps the current time on the
	 * header.
	 */
	public void onLoadComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		calendar = Calendar.getInstance();
		refreshTime = dateFormat.format(calendar.getTime());
		listView.setRefreshTime(refreshTime);
		listView.showFooter();
	}

	public void searchGames() {
		RequestParams params = new RequestParams();
		params.put("kw", keyword);
		// Prints the search address and its parameters to standard output.
		System.out.println(UrlConstants.searchListUrl + "?"
				+ params.toString());

		// The format gets two zeros, then the offset is appended as text. Offset 0 gives the
		// formatted string followed by "0".
		String url = String.format(UrlConstants.html5GameUrl, 0, 0) + offset;

		// The callback gets this activity so it can update the results and call onLoadComplete.
		HttpHelper.post(this, url, params, new HtmlGameSearchCallback(this));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_back:
			finish();
			// Set right after finish() so the closing screen uses these animations in place of the
			// default.
			overridePendingTransition(R.anim.fade_in, R.anim.push_down_out);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
