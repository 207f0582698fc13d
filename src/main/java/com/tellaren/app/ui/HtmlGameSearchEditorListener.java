/*
 * Starts a new search when the keyboard's search action fires or Enter is pressed, and refuses
 * empty text with a toast.
 */
package com.tellaren.app.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class HtmlGameSearchEditorListener implements TextView.OnEditorActionListener {
	final HtmlGameSearchActivity activity;

	HtmlGameSearchEditorListener(HtmlGameSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// search action on the keyboard, or the enter key
		if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			if (TextUtils.isEmpty(v.getText().toString()))
				Toast.makeText(activity, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
			else {
				activity.keyword = v.getText().toString();
				activity.listView.setVisibility(View.VISIBLE);
				activity.listView.startRefresh();
				// Offset goes back to 0, so the reply replaces the old results.
				activity.offset = 0;
				activity.searchGames();
			}
		}
		// Returning false leaves the event unconsumed, so the text view still runs its default
		// handling.
		return false;
	}
}
