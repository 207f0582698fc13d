/*
 * Switches UserUploadActivity's list screen between states on the main thread. Code 1 shows the
 * list with fresh data, and 3 shows the list with the empty container. Code 2 puts a
 * network-failure hint in the empty text and shows a toast. Any other code is ignored.
 */
package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tellaren.fz.R;

class UserUploadHandler extends Handler {
    final UserUploadActivity activity;

    UserUploadHandler(UserUploadActivity userUploadActivity) {
        super();
        activity = userUploadActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.listView.setVisibility(View.VISIBLE);
                activity.refreshView.setVisibility(View.INVISIBLE);
                activity.emptyContainer.setVisibility(View.INVISIBLE);
                // The adapter is notified after the views switch so the visible list draws the
                // data that the loader added.
                activity.adapter.notifyDataSetChanged();
                return;
            case 2:
                activity.emptyText.setText("网络不给力，下拉刷新重试！");
                Toast.makeText(activity, activity.getResources().getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
                return;
            case 3:
                // Case 3 changes visibility only; the adapter is not notified here.
                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyContainer.setVisibility(View.VISIBLE);
                activity.refreshView.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
