/*
 * A paged news list for a section. The section is given by the "path" and "title" intent extras.
 * onCreate loads the first page by GET from path + 0, and NewsListCallback receives the activity
 * to fill the shared items list. Refresh and load-more are queued as tasks on a handler, and the
 * page, pageSize and hasMore fields are package-visible for those helper objects. The search
 * button opens NewSearchActivity.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.NewsAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.entity.News;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NewsListActivity extends BaseActivity implements
		View.OnClickListener, XListViewListener {

	XListView listView;
	NewsAdapter adapter;
	private String refreshTime;
	private Calendar calendar;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss",
			Locale.CHINA);
	private Handler handler = new Handler();
	/**
	 * The adapter is built over this same list object in setupList.
	 */
	List<News> items = new ArrayList<News>();
	int page = 1;
	/**
	 * The number of items in each page.
	 */
	int pageSize = 20;
	/**
	 * The section's list address. The page value is appended to it as text.
	 */
	String path;
	private String title;
	private TextView titleView;
	private ImageButton backButton;
	private ImageButton searchButton;
	/**
	 * Starts true, before any page has been loaded.
	 */
	boolean hasMore = true;

	public void loadList(String url) {
		System.out.println(url);
		// A GET with no extra parameters, so everything the request needs has to be in the URL.
		HttpHelper.get(this, url, null, new NewsListCallback(this));
	}

	@Override
	public void onRefresh() {
		// A zero delay queues the task on the handler's looper instead of running it inside the
		// list's callback.
		handler.postDelayed(new NewsListRefreshTask(this), 0);
	}

	protected void initViews() {

		listView = (XListView) findViewById(R.id.news_list_view);
		backButton = (ImageButton) findViewById(R.id.list_back);
		titleView = (TextView) findViewById(R.id.list_title);
		searchButton = (ImageButton) findViewById(R.id.title_search);

	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new NewsListLoadMoreTask(this), 0);
	}

	protected void setupList() {
		// Both extras are read here, before onCreate calls loadList with path.
		path = getIntent().getStringExtra("path");
		title = getIntent().getStringExtra("title");
		titleView.setText(title);
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		adapter = new NewsAdapter(items, this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new NewsListItemClickListener(this));
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true,
				true));
		listView.hideFooter();
		// Turns pull-to-load off again right after it is enabled above, so load-more is
		// unavailable when the screen opens.
		listView.setPullLoadEnable(false);
	}

	/**
	 * Stops both list indicators and stamps the refresh time. Unlike the search screens, it leaves
	 * the footer alone.
	 */
	public void onRefreshComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		calendar = Calendar.getInstance();
		refreshTime = dateFormat.format(calendar.getTime());
		listView.setRefreshTime(refreshTime);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.list_back:
			finish();
			break;
		case R.id.title_search:
			openActivity(NewSearchActivity.class);
			// Sets the opening animation for the search screen.
			overridePendingTransition(R.anim.slide_in_up, R.anim.fade_in);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_news_list);
		initViews();
		setupList();
		// Appends the digit 0 as text to the section path to request the first page.
		loadList(path + 0);

	}

	@Override
	protected void onDestroy() {
		// Drops the activity's reference to the item list before the normal teardown.
		items = null;
		super.onDestroy();
	}
}
