/*
 * Adapter for a video's comment list that binds each VideoComment to a row with avatar, name, time
 * and text. Row views are found once per inflation and cached in a CommentViewHolder set as the
 * view's tag, so recycled rows skip findViewById.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.VideoComment;
import com.tellaren.fz.utils.ImageLoaderHelper;

import java.util.List;

/**
 * 视频评论列表：头像、昵称、时间和评论内容
 */
public class CommentAdapter extends BaseAdapter {
	/**
	 * Untyped list; getView casts each element to VideoComment, so any other element type throws
	 * ClassCastException.
	 */
	private List comments;
	private LayoutInflater inflater;

	public CommentAdapter(List comments, Context context) {
		this.comments = comments;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CommentViewHolder holder;
		// A null view means no row is available to recycle, so a new one is inflated and its
		// holder is built and attached.
		if (view == null) {
			view = inflater.inflate(R.layout.item_video_comment, null);
			holder = new CommentViewHolder();
			holder.avatarView = (ImageView) view.findViewById(R.id.item_videocomment_iv);
			holder.nameView = (TextView) view.findViewById(R.id.item_videocomment_tvname);
			holder.timeView = (TextView) view.findViewById(R.id.item_videocomment_tvtime);
			holder.commentView = (TextView) view.findViewById(R.id.item_videocomment_tvcomment);
			view.setTag(holder);
		} else
			holder = (CommentViewHolder) view.getTag();
		VideoComment comment = (VideoComment) comments.get(position);
		// the avatar address is a full URL
		ImageLoaderHelper.displayImage(comment.getImgUrl(), holder.avatarView);
		holder.nameView.setText(comment.getName());
		// The time string is shown as received, without the seconds-to-date conversion that the
		// other comment list uses.
		holder.timeView.setText(comment.getTime());
		holder.commentView.setText(comment.getComment());
		return view;
	}
}
