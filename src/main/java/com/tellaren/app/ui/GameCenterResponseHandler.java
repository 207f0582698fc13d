/*
 * Hands a game-center HTTP response body to the activity's handler as message code 2 under the key
 * content. The pull-to-refresh state ends on both success and failure.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.tellaren.fz.R;

class GameCenterResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final GameCenterActivity activity;

	GameCenterResponseHandler(GameCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		Message msg = new Message();
		msg.what = 2;
		Bundle data = new Bundle();
		data.putString("content", response);
		msg.setData(data);
		activity.handler.sendMessage(msg);
		activity.finishRefresh();
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		// A failure only shows the network error toast and sends no message.
		Toast.makeText(activity, activity.getResources().getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
		activity.finishRefresh();
	}
};
