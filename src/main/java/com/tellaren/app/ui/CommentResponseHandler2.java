/*
 * Handler for the comment request that prints the outcome to standard output and stops the
 * activity's refresh indicator on success and on failure. The body is not used in any other way.
 */
package com.tellaren.app.ui;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 评论请求的响应处理，无论成功或失败都停止刷新
 * 
 */
class CommentResponseHandler2 extends AsyncHttpResponseHandler {

	final VedioCommentActivity activity;

	CommentResponseHandler2(VedioCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		System.out.println("我成功了");
		System.out.println(response);
		// Both paths stop the indicator, so it does not keep spinning after either outcome.
		activity.stopRefreshing();

	}

	@Override
	public void onFailure(Throwable error, String content) {
		System.out.println("我挂了");
		activity.stopRefreshing();
	}

}
