/*
 * Starts a fresh news search when the keyboard's search action fires or Enter is pressed, and
 * refuses empty text with a toast.
 */
package com.tellaren.app.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class NewSearchEditorListener implements TextView.OnEditorActionListener {
	final NewSearchActivity activity;

	NewSearchEditorListener(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			if (TextUtils.isEmpty(v.getText().toString())) {
				Toast.makeText(activity, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
			} else {
				activity.keyword = v.getText().toString();
				activity.listView.setVisibility(View.VISIBLE);
				activity.listView.startRefresh();
				// Page goes back to 1 so that NewSearchCallback clears the earlier results.
				activity.page = 1;
				activity.searchNews();
			}
		}
		// Returning false leaves the event to the text view's default handling.
		return false;
	}
}
