/*
 * Drives the state of UserCommentActivity's comment screen on the main thread, using message codes
 * sent by CommentResponseHandler. Code 1 shows the list with data, 3 shows the list together with
 * the empty layout, and 2 reports a network problem in the title text and in a toast. Any other
 * code is ignored.
 */
package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tellaren.fz.R;

class CommentHandler extends Handler {
    final UserCommentActivity activity;

    CommentHandler(UserCommentActivity userCommentActivity) {
        super();
        activity = userCommentActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // The pull-refresh scroll view and the empty layout are hidden before the adapter
                // is told that commentList has been refilled.
                activity.commentListView.setVisibility(View.VISIBLE);
                activity.pullRefreshScrollView.setVisibility(View.INVISIBLE);
                activity.emptyLayout.setVisibility(View.INVISIBLE);
                activity.commentAdapter.notifyDataSetChanged();
                return;
            case 2:
                activity.titleText.setText("网络不给力，下拉刷新重试！");
                Toast.makeText(activity, activity.getResources().getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
                return;
            case 3:
                // The adapter is still notified here because the response handler cleared
                // commentList, and the list must redraw as empty.
                activity.commentListView.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.pullRefreshScrollView.setVisibility(View.INVISIBLE);
                activity.commentAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
