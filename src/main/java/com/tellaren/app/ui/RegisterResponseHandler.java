/*
 * Handles the registration reply. Both outcomes first dismiss the loading dialog. A success reply
 * closes the screen. Any other reply, or a network failure, only shows a toast and leaves the form
 * open.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tellaren.fz.R;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 注册响应：type为"1"表示注册成功，否则账号已被注册
 */
class RegisterResponseHandler extends AsyncHttpResponseHandler {
    final RegisterActivity activity;

    RegisterResponseHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        LoadingDialogHelper.dismissLoading();
        // Calling equals on the literal means a missing type field does not throw. Only the exact
        // string "1" counts as success.
        if ("1".equals(JSON.parseObject(response).getString("type"))) {
            Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "注册失败，该账号已被注册", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(activity, activity.getResources().getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
    }
}
