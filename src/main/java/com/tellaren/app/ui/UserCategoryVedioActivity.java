/*
 * Pull-to-refresh list of a user's videos for the path passed in the intent. onCreate reads the
 * "path" extra as a format string, builds the views, starts both list indicators and requests the
 * first page. Refresh and load-more each post a runnable to the main handler, and a
 * VideoListResponseHandler built on this activity receives responses. onLoadComplete stops both
 * indicators and stamps the refresh time in the list header.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.UserVideoAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserCategoryVedioActivity extends BaseActivity implements View.OnClickListener,XListViewListener {
	XListView videoListView;
	private TextView titleText;
	private RadioGroup categoryGroup;
	private HorizontalScrollView categoryScrollView;
	private ImageButton backButton;
	private ImageButton searchButton;
	private RadioButton firstCategoryButton;
	/**
	 * Backing list handed to the adapter; the adapter reads this same instance, so items added to
	 * it show once the adapter is notified.
	 */
	List videoList=new ArrayList();
	//设置数据适配器
	UserVideoAdapter videoAdapter;
	private String refreshTimeText;
	private SimpleDateFormat dateFormat=new SimpleDateFormat("MM-dd HH:mm:ss",Locale.CHINA);
	private Handler handler=new Handler();
	/**
	 * Package-visible paging state; the first request built in onCreate uses only pageOffset "0".
	 */
	int pageIndex=1;
	int pageSize=20;
	String pageOffset="0";
	
	private View emptyView;

	String requestPath;
	
	public void loadVideos(String url){
		System.out.println(url);
		HttpHelper.get(this, url, null, new VideoListResponseHandler(this));
	}
	
	@Override
	public void onRefresh() {
		// Even with a zero delay the load runs on a later turn of the main message queue, after
		// this callback returns.
		handler.postDelayed(new LoadFirstPageRunnable(this), 0);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new LoadNextPageRunnable(this), 0);
	}
	protected void initViews() {
		videoListView=(XListView) findViewById(R.id.vedio_list);
		backButton=(ImageButton) findViewById(R.id.back_btn);
		searchButton=(ImageButton) findViewById(R.id.search_btn);
		categoryScrollView=(HorizontalScrollView) findViewById(R.id.category_scrollView);
		// The category strip in the shared layout is hidden on this screen.
		categoryScrollView.setVisibility(View.GONE);
		categoryGroup=(RadioGroup) findViewById(R.id.category_group);
		firstCategoryButton=(RadioButton) findViewById(R.id.lastest_vedio);
		titleText=(TextView) findViewById(R.id.title_text);
		emptyView=findViewById(R.id.empty_layout);
	}
	
	protected void initListeners() {
		titleText.setText(getIntent().getStringExtra("title"));
		videoAdapter=new UserVideoAdapter(videoList, this);
		videoListView.setAdapter(videoAdapter);
		videoListView.setPullLoadEnable(true);
		videoListView.setPullRefreshEnable(true);
		videoListView.setXListViewListener(this);
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		emptyView.setVisibility(View.GONE); 
		// The two true flags pause image loading both while the list is dragged and while it
		// flings.
		videoListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		
	}
	//设置数据更新后的UI显示
	public void onLoadComplete(){
		videoListView.stopRefresh();
		videoListView.stopLoadMore();
		// The pattern gives text such as "03-07 14:05:09".
		refreshTimeText=dateFormat.format(new Date());
		videoListView.setRefreshTime(refreshTimeText);
	}
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_btn:
			finish();
			break;
		case R.id.search_btn:
			openActivity(VideoSearchActivity.class);
			overridePendingTransition(R.anim.fade_in, R.anim.slide_out_right);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_category);
		// getExtras() must be non-null and hold "path", a format string with one placeholder.
		requestPath=getIntent().getExtras().getString("path");
		//初始化界面配置和事件监听
		initViews();
		initListeners();
		//开始加载视频列表
		videoListView.startRefresh();	
		videoListView.startLoadMore();
		//开始从服务器取数据
		loadVideos(String.format(requestPath, pageOffset)+0);
	}
	
	@Override
	protected void onDestroy() {
		// The adapter and list references are dropped before the superclass teardown.
		videoAdapter=null;
		videoList=null;
		super.onDestroy();
	}
}
