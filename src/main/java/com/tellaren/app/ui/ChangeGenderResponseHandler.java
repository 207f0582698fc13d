/*
 * Handles the reply to the gender-change request for ChangeGenderActivity. A JSON "type" of "1"
 * copies the sent gender to the current user and closes the screen. Any other reply, or a
 * transport failure, shows a short toast.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 修改性别的请求处理，如果请求成功则更新当前用户的性别，如果服务器返回错误则提示是否重试
 * 
 */
class ChangeGenderResponseHandler extends AsyncHttpResponseHandler {

	final ChangeGenderActivity activity;

	ChangeGenderResponseHandler(ChangeGenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		// 判断请求是否成功
		JSONObject resultObject = JSON.parseObject(content);
		// Calling equals on the literal means a missing "type" key gives null and falls through to
		// the failure toast instead of throwing.
		if ("1".equals(resultObject.getString("type"))) {
			// 修改当前用户的性别
			AppContext.CurrentUser.setU_sex(activity.gender);
			activity.finish();
		} else {
			Toast.makeText(activity, "修改失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		Toast.makeText(activity, activity.getResources().getString(R.string.servererror),
				Toast.LENGTH_SHORT).show();
	}

}
