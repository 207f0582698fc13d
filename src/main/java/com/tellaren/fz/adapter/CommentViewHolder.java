package com.tellaren.fz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one comment row, looked up once when the row is inflated.
 */
class CommentViewHolder {
	ImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView commentView;
}
