/*
 * Turns the comment-list reply into UI state for UserCommentActivity. It clears commentList,
 * parses the "comment" array, and refills the list when the array has entries. It then posts code
 * 1 (data) or 3 (empty) to commentHandler, or code 2 on a network failure. onLoadComplete is
 * called in every case.
 */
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
    public void onSuccess(String response) {
        List comments;
        JSONObject json = JSON.parseObject(response);
        // The list is cleared before parsing, so each reply replaces the old comments instead of
        // adding to them.
        activity.commentList.clear();
        comments = JSON.parseArray(json.getString("comment"), UserComment.class);
        // An empty array leaves commentList empty, and code 3 makes CommentHandler show the empty
        // layout.
        if (comments.size() < 1) {
            Message message = new Message();
            message.what = 3;
            activity.commentHandler.sendMessage(message);
        } else {
            activity.commentList.addAll(comments);
            Message message = new Message();
            message.what = 1;
            activity.commentHandler.sendMessage(message);
        }
        activity.onLoadComplete();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Message message = new Message();
        message.what = 2;
        activity.commentHandler.sendMessage(message);
        activity.onLoadComplete();
    }
}
