/*
 * Starts a video search when the keyboard's search action or the Enter key fires on
 * VideoSearchActivity's input. Empty text only shows a toast. Otherwise it stores the keyword,
 * shows the result list with its refresh indicator, resets to page 1 and loads results.
 */
package com.tellaren.app.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 编辑动作监听器
 */
class VideoSearchEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * The parent activity holding this handler
     */
    final VideoSearchActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    VideoSearchEditorActionListener(VideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // The event is checked for null because IME actions can arrive without a key event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // TextUtils.isEmpty does not trim, so text made only of spaces still starts a search.
            if (TextUtils.isEmpty(v.getText().toString())) {
                Toast.makeText(activity, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                activity.keyword = v.getText().toString();
                activity.listView.setVisibility(View.VISIBLE);
                activity.listView.startRefresh();
                // Setting page to 1 makes VideoSearchResponseHandler clear the old results before
                // adding the new ones.
                activity.page = 1;
                activity.loadSearchResults();
            }
        }

        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }

}
