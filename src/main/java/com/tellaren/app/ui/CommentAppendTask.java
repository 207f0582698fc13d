/*
 * Runnable for VedioCommentActivity that appends three identical fixed comments to its shared
 * list, tells the adapter to redraw, and ends the refresh indicator.
 */
package com.tellaren.app.ui;

import com.tellaren.fz.entity.VideoComment;

/**
 * 评论列表追加任务，向评论列表追加数据并通知适配器更新
 * 
 */
class CommentAppendTask implements Runnable {

	final VedioCommentActivity activity;

	CommentAppendTask(VedioCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 添加数据
		for (int i = 0; i < 3; i++) {
			// Each pass builds a new VideoComment, so each run adds three separate objects with
			// the same fields.
			VideoComment comment = new VideoComment();
			comment.setName("汤唯");
			comment.setTime("3分钟前");
			comment.setComment("这就是我的评论");
			comment.setImgUrl("http://e.hiphotos.baidu.com/image/pic/item/1ad5ad6eddc451dae5574b66b4fd5266d116329d.jpg");
			activity.comments.add(comment);
		}
		// 让适配器更新
		activity.commentAdapter.notifyDataSetChanged();
		// Stops the activity's refresh indicator once the list change has been announced to the
		// adapter.
		activity.stopRefreshing();
	}

}
