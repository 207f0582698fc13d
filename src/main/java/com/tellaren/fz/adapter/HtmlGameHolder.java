/*
 * Holds the image and title views of one HTML game grid cell for reuse.
 */
package com.tellaren.fz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HtmlGameHolder {

	ImageView imageView;
	TextView titleView;
}
