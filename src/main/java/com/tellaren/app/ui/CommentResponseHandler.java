package com.tellaren.app.ui;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.entity.UserComment;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

class CommentResponseHandler extends AsyncHttpResponseHandler {
    final UserCommentActivity activity;

    CommentResponseHandler(UserCommentActivity userCommentActivity) {
        super();
        activity = userCommentActivity;
    }

    @Override
    public void onSuccess(String str) {
        List parseArray;
        JSONObject parseObject = JSON.parseObject(str);
        activity.commentList.clear();
        parseArray = JSON.parseArray(parseObject.getString("comment"), UserComment.class);
        if (parseArray.size() < 1) {
            Message message = new Message();
            message.what = 3;
            activity.commentHandler.sendMessage(message);
        } else {
            activity.commentList.addAll(parseArray);
            Message message2 = new Message();
            message2.what = 1;
            activity.commentHandler.sendMessage(message2);
        }
        activity.onLoadComplete();
    }

    @Override
    public void onFailure(Throwable th, String str) {
        Message message = new Message();
        message.what = 2;
        activity.commentHandler.sendMessage(message);
        activity.onLoadComplete();
    }
}
