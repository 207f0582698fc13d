/*
 * Processes the login reply for UserCenterFragment. When "type" is "1" it stores the first parsed
 * user in AppContext.CurrentUser and sends a message to the fragment's UserCenterHandler, which
 * switches the fragment to the logged-in layout. Any other type shows a toast asking the user to
 * log in again and opens LoginActivity. Both the success and failure paths dismiss the loading
 * dialog that login() showed.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.User;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

class LoginResponseHandler extends AsyncHttpResponseHandler {
    final UserCenterFragment fragment;

    LoginResponseHandler(UserCenterFragment userCenterFragment) {
        super();
        fragment = userCenterFragment;
    }

    @Override
    public void onSuccess(String response) {
        List users;
        JSONObject json = JSON.parseObject(response);
        if ("1".equals(json.getString("type"))) {
            users = JSON.parseArray(json.getString("user"), User.class);
            // This must happen before the message is sent, because UserCenterHandler reads
            // CurrentUser without checking the message.
            AppContext.CurrentUser = (User) users.get(0);
            // The message's what field keeps its default value; UserCenterHandler ignores it.
            fragment.handler.obtainMessage().sendToTarget();
        } else {
            Toast.makeText(fragment.getActivity(), "用户名账号密码已更改，请重新登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.getActivity().startActivity(intent);
        }
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
    }
}
