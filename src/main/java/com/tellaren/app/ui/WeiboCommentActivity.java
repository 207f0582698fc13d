/*
 * Comment-compose screen: onCreate inflates the layout, finds the back, send, counter and input
 * views, and wires click handling plus a WeiboCommentTextWatcher that is given this activity. Only
 * the back id has a case, and it finishes the screen; other clicks do nothing.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;

public class WeiboCommentActivity extends BaseActivity implements OnClickListener {
	private TextView backButton, sendButton;
	TextView countText;
	EditText contentEdit;

	protected void initViews() {
		backButton = (TextView) findViewById(R.id.weibo_comment_back);
		sendButton = (TextView) findViewById(R.id.weibo_comment_send);
		countText = (TextView) findViewById(R.id.weibo_comment_count);
		contentEdit = (EditText) findViewById(R.id.weibo_comment_content);
	}

	protected void initListeners() {
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		// Added only after initViews has set contentEdit; swapping the two calls in onCreate would
		// throw here.
		contentEdit.addTextChangedListener(new WeiboCommentTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weibo_comment_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo_comment);
		initViews();
		initListeners();
	}
}
