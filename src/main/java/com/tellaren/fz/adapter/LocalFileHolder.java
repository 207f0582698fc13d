/*
 * Caches the size, name, action button and icon views of one local file row for reuse.
 */
package com.tellaren.fz.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 本地文件列表项布局
 */
class LocalFileHolder {

	TextView sizeView;
	TextView nameView;
	Button actionButton;
	ImageView imageView;

}
