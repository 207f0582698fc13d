/*
 * Paged game list with category tabs, pull-to-refresh and pull-to-load. The category listener and
 * the two pull tasks share moreUrl, page, pageSize and gameList with this activity. loadData sends
 * a GET for the given URL to GameMoreResponseHandler, and updateRefreshTime then ends the pull and
 * loading states. The default category is checked after the listener is set, so the first load
 * goes through that same listener.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import com.tellaren.fz.R;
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

/**
 * 更多游戏：四种排序，分页加载
 */
public class GameMoreActivity extends BaseActivity implements View.OnClickListener, XListViewListener {
	XListView listView;
	GameListAdapter gameAdapter;
	List gameList = new ArrayList();
	String moreUrl;
	/**
	 * Page numbers start at 1.
	 */
	int page = 1;
	int pageSize = 20;
	private Handler handler = new Handler();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_more);
		listView = (XListView) findViewById(R.id.activity_gamemore_listview);
		RadioGroup categoryGroup = (RadioGroup) findViewById(R.id.activity_gamemore_rg);
		findViewById(R.id.activity_gamemore_ibBack).setOnClickListener(this);
		findViewById(R.id.activity_gamemore_ibsearch).setOnClickListener(this);
		gameAdapter = new GameListAdapter(gameList, this);
		listView.setAdapter(gameAdapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		categoryGroup.setOnCheckedChangeListener(new GameMoreCategoryListener(this));
		categoryGroup.check(R.id.more_game_category_list);
	}

	void loadData(String url) {
		HttpHelper.get(this, url, null, new GameMoreResponseHandler(this));
	}

	public void updateRefreshTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(dateFormat.format(new Date()));
		// The loading view is hidden here as well, so every finished load clears it together with
		// the pull states.
		listView.hideLoading();
	}

	@Override
	public void onRefresh() {
		// Both pull directions go through tasks posted to this handler with zero delay, so the
		// work runs after the list's callback has returned.
		handler.postDelayed(new GameMoreResetTask(this), 0);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new GameMoreNextPageTask(this), 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_gamemore_ibBack:
			finish();
			break;
		case R.id.activity_gamemore_ibsearch:
			openActivity(GameSearchActivity.class);
			break;
		}
	}
}
