/*
 * Caches one news row's title, time and image views so they are looked up only once.
 */
package com.tellaren.fz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {

	TextView title;
	TextView time;
	ImageView image;
}
