/*
 * Handles the user-profile reply for UserInfoActivity. It parses the "user" array, makes the first
 * entry AppContext.CurrentUser, and posts code 1 to the activity's handler so the screen is
 * refreshed from the new user. Unlike the avatar and login replies, no "type" field is checked and
 * the loading dialog is not touched. A failure only shows a network toast.
 */
package com.tellaren.app.ui;

import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.User;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

class UserInfoResponseHandler extends AsyncHttpResponseHandler {
    final UserInfoActivity activity;

    UserInfoResponseHandler(UserInfoActivity userInfoActivity) {
        super();
        activity = userInfoActivity;
    }

    @Override
    public void onSuccess(String response) {
        List users = JSON.parseArray(JSON.parseObject(response).getString("user"), User.class);
        // Expects at least one entry in the "user" array; only the first is kept.
        AppContext.CurrentUser = (User) users.get(0);
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, activity.getResources().getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
    }
}
