/*
 * Lists comments for the current user in an XListView placed inside a pull-to-refresh scroll view.
 * loadComments posts a hint runnable to the UI thread and then sends a POST with no params to
 * homeUrl followed by the user's id, and a CommentResponseHandler built on this activity handles
 * the reply. The list's refresh and load-more callbacks post reload runnables through
 * commentHandler, and load-more is switched off on the list. The scroll view's refresh goes to a
 * CommentRefreshListener.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.adapter.CommentListAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserCommentActivity extends BaseActivity implements View.OnClickListener,XListViewListener {
	PullToRefreshScrollView pullRefreshScrollView;
	XListView commentListView;
	CommentListAdapter commentAdapter;
	private ImageButton backButton;
	TextView titleText;
	LinearLayout emptyLayout;
	List commentList=new ArrayList();
	private String requestTimeText;
	private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
	Handler commentHandler=new CommentHandler(this);
	
	public void loadComments(){
		runOnUiThread(new CommentLoadingHintRunnable(this));
		// AppContext.CurrentUser must be non-null here, since its id is appended to the URL.
		System.out.println(UrlConstants.homeUrl+AppContext.CurrentUser.getU_id());
		HttpHelper.post(this, UrlConstants.homeUrl+AppContext.CurrentUser.getU_id(), null, new CommentResponseHandler(this));
	}
	

	@Override
	public void onRefresh() {
		// Both list callbacks post through commentHandler with a zero delay, so the runnables run
		// only after the callback has returned.
		commentHandler.postDelayed(new ReloadCommentRetryRunnable(this), 0);
	}

	@Override
	public void onLoadMore() {
		commentHandler.postDelayed(new ReloadCommentRunnable(this), 0);
	}
	
	protected void initViews() {
		commentListView=(XListView) findViewById(R.id.user_comment_list);
		backButton=(ImageButton) findViewById(R.id.usercomment_back_btn);
		pullRefreshScrollView=(PullToRefreshScrollView) findViewById(R.id.user_pull_refresh_scrollview);
		titleText=(TextView) findViewById(R.id.usercomment_title_text);
		emptyLayout=(LinearLayout) findViewById(R.id.usercomment_empty_layout);
		
	}
	


	protected void initListeners() {
		commentAdapter=new CommentListAdapter(commentList, this);
		commentListView.setAdapter(commentAdapter);
		// Load-more is off and pull-refresh is on, so onLoadMore is reached only if load-more is
		// enabled elsewhere.
		commentListView.setPullLoadEnable(false);
		commentListView.setPullRefreshEnable(true);
		commentListView.setXListViewListener(this);
		backButton.setOnClickListener(this);
		pullRefreshScrollView.setOnRefreshListener(new CommentRefreshListener(this));
		
	}
	
	public void onLoadComplete() {
		commentListView.stopRefresh();
		commentListView.stopLoadMore();
		// The header shows the time stored before this call, and only then is the stored time
		// renewed, so each completion shows the time saved at the previous point.
		commentListView.setRefreshTime(requestTimeText);
		requestTimeText=dateFormat.format(new Date());
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.usercomment_back_btn:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usercomment);
		initViews();
		initListeners();
		// Seeds the stored time before the first load so the first onLoadComplete has a value to
		// show.
		requestTimeText=dateFormat.format(new Date());
		loadComments();
	}
}
