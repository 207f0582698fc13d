/*
 * Post detail screen built from a list with an inflated header and a PlaceholderListAdapter, plus
 * back, share, like and comment controls. Pull-to-refresh and load-more are switched off, and the
 * activity registers itself as the list listener. A "type" extra of 1 from the caller scrolls the
 * list to position 2. The comment control opens WeiboCommentActivity.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.PlaceholderListAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 微博详情页面
 * 
 * 
 */
public class WeiboInfoActivity extends BaseActivity implements OnClickListener, XListViewListener {
	private XListView listView;
	private PlaceholderListAdapter adapter;
	private Handler handler;
	private ImageButton backButton;
	private LinearLayout shareLayout, likeLayout, commentLayout;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
	@Override
	public void onRefresh() {
		handler.postDelayed(new WeiboInfoIdleTask(this), 0);
	}

	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.weibo_info_back);
		shareLayout = (LinearLayout) findViewById(R.id.weibo_info_share);
		likeLayout = (LinearLayout) findViewById(R.id.weibo_info_like);
		commentLayout = (LinearLayout) findViewById(R.id.weibo_info_comment);
		listView = (XListView) findViewById(R.id.weibo_info_list);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new WeiboInfoPlaceholderTask(this), 0);
	}

	protected void initListeners() {
		backButton.setOnClickListener(this);
		adapter = new PlaceholderListAdapter(this);
		shareLayout.setOnClickListener(this);
		likeLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		View header = View.inflate(this, R.layout.weibo_info_header, null);
		listView.addHeaderView(header);
		// getExtras() is null when the starting intent has no extras, which throws here, so
		// callers must always attach a bundle; a bundle without "type" yields 0 and no scroll.
		int type = getIntent().getExtras().getInt("type");
		if (type == 1) {
			// ListView positions count header views as well as adapter rows.
			listView.setSelection(2);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weibo_info_back:
			finish();
			break;
		// Share and like are registered as clicks but have no case, so they do nothing.
		case R.id.weibo_info_comment:
			openActivity(WeiboCommentActivity.class);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo_info);
		initViews();
		initListeners();
	}
}
