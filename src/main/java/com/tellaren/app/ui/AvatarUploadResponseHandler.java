/*
 * Handles the server's reply to an avatar change for UserInfoActivity. On success it parses the
 * JSON, and when the "type" field is "1" it replaces AppContext.CurrentUser with the first parsed
 * user and posts message 2 to the activity's handler so the avatar can be redrawn. Any other type
 * shows a failure toast. Every outcome, including a network failure, dismisses the shared loading
 * dialog.
 */
package com.tellaren.app.ui;

import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.User;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

class AvatarUploadResponseHandler extends AsyncHttpResponseHandler {
    final UserInfoActivity activity;

    AvatarUploadResponseHandler(UserInfoActivity userInfoActivity) {
        super();
        activity = userInfoActivity;
    }

    @Override
    public void onSuccess(String response) {
        System.out.println("返回内容" + response);
        JSONObject json = JSON.parseObject(response);
        List users;
        Message message;
        // Comparing with "1".equals means a missing "type" field falls into the failure branch
        // instead of throwing.
        if ("1".equals(json.getString("type"))) {
            users = JSON.parseArray(json.getString("user"), User.class);
            // Expects the "user" array to hold at least one entry and takes only the first.
            AppContext.CurrentUser = (User) users.get(0);
            message = activity.handler.obtainMessage();
            // UserInfoHandler treats code 2 as reloading the avatar image from the logo of
            // CurrentUser, so the user must be stored before this message is sent.
            message.what = 2;
            message.sendToTarget();
        } else {
            Toast.makeText(activity, "修改头像失败，请重试", Toast.LENGTH_SHORT).show();
        }
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, activity.getResources().getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
        LoadingDialogHelper.dismissLoading();
    }
}
