/*
 * Volley error listener for the video info request that shows the retry bar and closes the loading
 * dialog.
 */
package com.tellaren.app.ui;

import android.view.View;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.tellaren.fz.utils.LoadingDialogHelper;

/**
 * 视频信息加载失败监听器，显示一个按钮，点击后重新加载视频信息
 * 
 */
class VideoInfoErrorListener2 implements ErrorListener {

	final VideoActivity activity;

	VideoInfoErrorListener2(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.retryBar.setVisibility(View.VISIBLE);
		// The dialog is closed here as well as in VideoInfoResponseListener, so both outcomes end
		// the wait.
		LoadingDialogHelper.dismissLoading();
	}

}
