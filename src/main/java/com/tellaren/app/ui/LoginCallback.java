/*
 * Handles the login reply. A "type" of "1" means success: the first user in the "user" array
 * becomes the current user, the name and password are saved and the screen closes. Any other type
 * shows an error toast and keeps the screen open. The loading dialog is dismissed on every path.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.User;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 登录响应：成功则保存当前用户和账号密码（供自动登录），并关闭登录界面
 */
class LoginCallback extends AsyncHttpResponseHandler {
    final LoginActivity activity;
    /**
     * The saved credentials come from the constructor, not from the reply, so what is stored is
     * whatever the caller passed in.
     */
    private final String username;
    private final String password;

    LoginCallback(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject json = JSON.parseObject(response);
        if ("1".equals(json.getString("type"))) {
            AppContext.CurrentUser = JSON.parseArray(json.getString("user"), User.class).get(0);
            activity.prefs.putString("username", username);
            activity.prefs.putString("password", password);
            LoadingDialogHelper.dismissLoading();
            activity.finish();
        } else {
            Toast.makeText(activity, "用户名或密码错误", Toast.LENGTH_SHORT).show();
            LoadingDialogHelper.dismissLoading();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(activity, activity.getResources().getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
    }
}
