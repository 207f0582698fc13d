package com.tellaren.app.ui;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.entity.UserComment;
import com.loopj.android.http.f;

import java.util.List;

class CommentResponseHandler extends f {
    final UserCommentActivity activity;

    CommentResponseHandler(UserCommentActivity userCommentActivity) {
        super();
        activity = userCommentActivity;
    }

    @Override
    public void a(String str) {
        List parseArray;
        JSONObject parseObject = JSON.parseObject(str);
        activity.commentList.clear();
        parseArray = JSON.parseArray(parseObject.getString("comment"), UserComment.class);
        if (parseArray.size() < 1) {
            Message message = new Message();
            message.what = 3;
            activity.handler.sendMessage(message);
        } else {
            activity.commentList.addAll(parseArray);
            Message message2 = new Message();
            message2.what = 1;
            activity.handler.sendMessage(message2);
        }
        activity.onLoadComplete();
    }

    @Override
    public void a(Throwable th, String str) {
        Message message = new Message();
        message.what = 2;
        activity.handler.sendMessage(message);
        activity.onLoadComplete();
    }
}
