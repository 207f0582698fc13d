/*
 * Holds the layout, title, type, date and image views of both halves of one HTML game row, so
 * HtmlGameRowAdapter looks them up once per inflated row.
 */
package com.tellaren.fz.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HtmlGameRowHolder {

	LinearLayout leftLayout;
	TextView leftTitleView;
	TextView leftTypeView;
	TextView leftDateView;
	ImageView leftImageView;
	LinearLayout rightLayout;
	TextView rightTitleView;
	TextView rightTypeView;
	TextView rightDateView;
	ImageView rightImageView;
}
