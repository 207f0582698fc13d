/*
 * Groups the title, subtitle, progress and size text views, the thumbnail and icon images, and the
 * left and right layouts of one list item.
 */
package com.tellaren.fz.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * listview item布局
 */
class ListItemHolder {

	TextView titleView;
	TextView subtitleView;
	TextView progressView;
	TextView sizeView;
	ImageView thumbView;
	ImageView iconView;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
}
