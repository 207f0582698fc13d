/*
 * Keyword search over games with paged results. The list stays hidden until the editor listener
 * starts a search. search posts the keyword and the current page to the search URL and
 * GameSearchResponseHandler handles the reply. Refresh and load-more run through tasks posted with
 * no delay, which share keyword, page and resultList with this activity.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.GameListAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 游戏搜索页面
 */
public class GameSearchActivity extends BaseActivity implements View.OnClickListener, XListViewListener {
	XListView listView;
	GameListAdapter resultAdapter;
	List resultList = new ArrayList();
	String keyword;
	int page = 1;
	private Handler handler = new Handler();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_h5_game_search);
		listView = (XListView) findViewById(R.id.listView1);
		listView.setVisibility(View.INVISIBLE);
		((EditText) findViewById(R.id.input)).setOnEditorActionListener(new GameSearchEditorActionListener(this));
		findViewById(R.id.search_back).setOnClickListener(this);
		resultAdapter = new GameListAdapter(resultList, this);
		listView.setAdapter(resultAdapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new GameSearchItemClickListener(this));
		// The footer stays hidden until updateRefreshTime first runs after a reply, so no
		// load-more row shows before any results exist.
		listView.hideFooter();
	}

	void search() {
		RequestParams params = new RequestParams();
		params.put("kw", keyword);
		// The page goes out as a string, so page 2 is sent as "2".
		params.put("page", page + "");
		HttpHelper.post(this, UrlConstants.searchUrl, params, new GameSearchResponseHandler(this));
	}

	public void updateRefreshTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(dateFormat.format(new Date()));
		listView.showFooter();
	}

	@Override
	public void onRefresh() {
		handler.postDelayed(new GameSearchResetTask(this), 0);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new GameSearchNextPageTask(this), 0);
	}

	@Override
	public void onClick(View v) {
		// Only the back view is given this listener, so any click here ends the screen.
		finish();
	}
}
