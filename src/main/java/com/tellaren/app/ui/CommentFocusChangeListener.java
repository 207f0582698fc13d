/*
 * Switches the comment input between editing and idle states as its focus changes. Unsent text is
 * kept in the activity's commentDraft field, so it comes back when the box is focused again.
 */
package com.tellaren.app.ui;

import android.view.View;
import android.view.View.OnFocusChangeListener;

/**
 * 评论输入框焦点变化监听器，监听评论输入框焦点变化，获得焦点后显示搜索文字并隐藏头像，失去焦点显示头像
 * 
 */
class CommentFocusChangeListener implements OnFocusChangeListener {

	final VedioCommentActivity activity;

	CommentFocusChangeListener(VedioCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// On gaining focus, the draft is restored and the header image hidden. On losing focus,
		// the image returns, the trimmed text is saved and the box is cleared. An empty box saves
		// an empty draft.
		if (hasFocus) {
			// 输入框获得焦点时，输入框显示上次未发送的评论
			activity.commentInput.setText(activity.commentDraft);
			// 头像影藏
			activity.headerImage.setVisibility(View.INVISIBLE);
		} else {
			// 头像显示
			activity.headerImage.setVisibility(View.VISIBLE);
			// 保存未发送的评论（供下次输入框获得焦点使用）
			activity.commentDraft = activity.commentInput.getText().toString()
					.trim();
			// 清空输入框
			activity.commentInput.setText("");
		}
	}

}
