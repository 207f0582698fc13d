/*
 * Caches the views of one download row, so DownloadAdapter looks them up once per inflated view
 * rather than on every bind.
 */
package com.tellaren.fz.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下载adapter视图布局
 */
class DownloadHolder {

	TextView nameView;
	TextView sizeText;
	TextView progressText;
	Button actionButton;
	ImageView imageView;
	ProgressBar progressBar;

}
