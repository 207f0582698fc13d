/*
 * Lists the current user's uploads in a pull-to-refresh list and offers a button that opens the
 * upload screen. onCreate binds views, attaches the adapter and refresh listeners, stamps
 * lastRefreshTime, then loadData posts to the user's home URL with UploadListCallback handling the
 * reply. A pull on the list posts UploadRefresher through the shared handler, and stopRefresh ends
 * the list's refresh state.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.adapter.UploadListAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserUploadActivity extends BaseActivity implements OnClickListener,XListViewListener{
	private TextView uploadButton;
	private ImageButton backButton;
	XListView listView;
	UploadListAdapter adapter;
	LinearLayout emptyContainer;
	PullToRefreshScrollView refreshView;
	TextView emptyText;
	/**
	 * The same list instance is handed to the adapter, so whatever fills it changes what the list
	 * shows.
	 */
	List dataList=new ArrayList();
	private String lastRefreshTime;
	private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
	protected void initViews() {
		uploadButton=(TextView) findViewById(R.id.upload_tv);
		backButton=(ImageButton) findViewById(R.id.upload_back_btn);
		listView=(XListView) findViewById(R.id.user_upload_list_view);
		refreshView=(PullToRefreshScrollView) findViewById(R.id.upload_list_emptyRefreshScrollView);
		emptyText=(TextView) findViewById(R.id.upload_list_empty_tv);
		emptyContainer=(LinearLayout) findViewById(R.id.upload_list_empty_container);
	}

	protected void initListeners() {
		uploadButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		adapter=new UploadListAdapter(dataList,this);
		listView.setAdapter(adapter);
		// Only pull-down refresh is enabled; onLoadMore just ends the loading state.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		// A separate scroll view in the empty-state layout gets its own refresh listener.
		refreshView.setOnRefreshListener(new UserUploadRefreshListener(this));
	}
	public void stopRefresh(){
		listView.stopRefresh();
		listView.stopLoadMore();
		// The label shows the time of the previous refresh, then the stamp moves to now. Created
		// at 10:00:00 and refreshed at 10:05:00, the list reads 10:00:00 and keeps 10:05:00 for
		// the next refresh.
		listView.setRefreshTime(lastRefreshTime);
		lastRefreshTime=dateFormat.format(new Date());
	}
	public void loadData(){
		// Showing the dialog through runOnUiThread lets loadData be called from a non-UI thread as
		// well.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LoadingDialogHelper.showLoading(UserUploadActivity.this, "请稍等");
			}
		});
		System.out.println(UrlConstants.homeUrl+AppContext.CurrentUser.getU_id());
		HttpHelper.post(this, UrlConstants.homeUrl+AppContext.CurrentUser.getU_id(), null, new UploadListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upload_back_btn:
			finish();
			break;
		case R.id.upload_tv:
			openActivity(UploadActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_upload);
		initViews();
		initListeners();
		lastRefreshTime=dateFormat.format(new Date());
		loadData();
	}

	@Override
	public void onLoadMore() {
		// A zero delay still defers the call until the current event has finished.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				stopRefresh();
			}
		}, 0);
	}

	@Override
	public void onRefresh() {
		handler.postDelayed(new UploadRefresher(this), 0);
	}
	
	/**
	 * Declared last, but it is initialised with the other fields at construction, so it already
	 * exists when onCreate and the refresh callbacks use it.
	 */
	Handler handler=new UserUploadHandler(this);

}
