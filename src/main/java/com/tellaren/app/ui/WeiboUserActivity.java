/*
 * Profile screen: a list backed by WeiboAdapter under an inflated profile header, with
 * pull-to-refresh and load-more switched off. onCreate runs initViews before initListeners, since
 * the latter uses the views the former finds. Only the back button has a case, and it finishes the
 * activity.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.WeiboAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 个人中心页面
 * 
 * 
 */
public class WeiboUserActivity extends BaseActivity implements OnClickListener, XListViewListener {
	private XListView listView;
	private WeiboAdapter adapter;
	private Handler handler;
	private ImageButton backButton;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

	@Override
	public void onRefresh() {
		handler.postDelayed(new WeiboUserIdleTask(this), 0);
	}

	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.weibo_user_back);
		listView = (XListView) findViewById(R.id.weibo_user_list);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new WeiboUserPlaceholderTask(this), 0);
	}

	protected void initListeners() {
		backButton.setOnClickListener(this);
		adapter = new WeiboAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		// The two true flags pause ImageLoader tasks while the list scrolls or flings and resume
		// them once it is idle.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		View header = View.inflate(this, R.layout.weibo_user_header, null);
		listView.addHeaderView(header);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weibo_user_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo_user);
		initViews();
		initListeners();
	}
}
