/*
 * Caches the views of one game list row, so GameListAdapter finds them once per inflated view.
 */
package com.tellaren.fz.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 游戏列表item的视图
 */
class GameListHolder {

	TextView nameView;
	TextView typeView;
	TextView gradeView;
	ImageView iconView;
	LinearLayout itemLayout;
	Button downloadButton;
}
