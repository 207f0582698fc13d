/*
 * Shows a pull-to-refresh comment list and fills it from the network. onCreate binds the views,
 * builds the adapter and listeners, then starts a GET to UrlConstants.testUrl whose response
 * handler holds this activity. Pull-to-refresh and load-more each post a task to the main-thread
 * handler. Those tasks and stopRefreshing end the list's refresh and load states.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.CommentAdapter;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VedioCommentActivity extends BaseActivity implements
		View.OnClickListener, XListViewListener {

	private Handler handler = new Handler();

	XListView commentList;

	CommentAdapter commentAdapter;
	private String refreshTime;
	private SimpleDateFormat timeFormat = new SimpleDateFormat(
			"MM-dd HH:mm:ss", Locale.CHINA);
	private Calendar calendar;

	String commentDraft = "";

	EditText commentInput;
	ImageView headerImage;
    
	/**
	 * The adapter is built over this same list instance in initViews, so whatever fills this list
	 * feeds the adapter.
	 */
	List comments = new ArrayList();

	private ImageButton back;

	private void loadComments() {
		System.out.println("我要开始访问网络了");
		HttpHelper.get(this, UrlConstants.testUrl, null,
				new CommentResponseHandler2(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		// The order matters: initViews dereferences every view that bindViews looks up, and
		// loadComments runs only after the adapter is attached.
		bindViews();
		initViews();
		loadComments();
	}

	@Override
	public void onRefresh() {
		// A zero delay still queues the task, so it runs after the list's current callback returns
		// rather than inside it.
		handler.postDelayed(new CommentReloadTask(this), 0);

	}

	protected void bindViews() {
		back = (ImageButton) findViewById(R.id.btn_back);
		commentInput = (EditText) findViewById(R.id.et_comment_input);
		headerImage = (ImageView) findViewById(R.id.iv_header);
		commentList = (XListView) findViewById(R.id.list_comment);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new CommentAppendTask(this), 0);

	}

	/**
	 * Touches on the list and focus changes on the input go to helper listeners that each hold
	 * this activity.
	 */
	protected void initViews() {
		commentAdapter = new CommentAdapter(comments, this);
		commentList.setAdapter(commentAdapter);
		commentList.setPullLoadEnable(true);
		commentList.setPullRefreshEnable(true);
		commentList.setXListViewListener(this);
		commentList.setOnTouchListener(new HideKeyboardOnTouchListener(this));
		back.setOnClickListener(this);
		commentInput.setOnFocusChangeListener(new CommentFocusChangeListener(
				this));

	}

	/**
	 * 停止刷新与加载，显示上次刷新时间并记下本次时间
	 */
	public void stopRefreshing() {
		// Both states are stopped, so one method serves both the refresh and the load-more paths.
		commentList.stopRefresh();
		commentList.stopLoadMore();
		// The label is set before the new time is recorded, so it shows the time of the previous
		// stop. On the first call refreshTime is still null.
		commentList.setRefreshTime(refreshTime);
		calendar = Calendar.getInstance();
		refreshTime = timeFormat.format(calendar.getTime());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}

	}

}
