/*
 * Touch handler for VedioCommentActivity that, on each press, hides the soft keyboard from the
 * comment input and gives focus to the comment list, which takes focus away from the input.
 */
package com.tellaren.app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入框触摸事件处理器，监听输入框的触摸事件，当点击非输入框位置时隐藏系统输入法
 * 
 */
class HideKeyboardOnTouchListener implements OnTouchListener {

	final VedioCommentActivity activity;

	HideKeyboardOnTouchListener(VedioCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// Acting only on ACTION_DOWN makes this run once per touch gesture.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// isFocusable reports whether the view can take focus, not whether it currently has
			// it, so this block runs on every press while the input is focusable.
			if (activity.commentInput.isFocusable()) {
				// 输入框获得焦点表示键盘没有隐藏，所以只需要取消隐藏
				InputMethodManager inputMgr = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// 隐藏系统键盘
				inputMgr.hideSoftInputFromWindow(
						activity.commentInput.getWindowToken(), 0);
				//让评论列表获得焦点
				activity.commentList.setFocusable(true);
				activity.commentList.setFocusableInTouchMode(true);
				activity.commentList.requestFocus();
			}
		}
		// Returning false leaves the event unconsumed, so the touched view still handles it
		// normally.
		return false;
	}

}
