/*
 * Caches the title, upload time, grade and cover views of one VideoListAdapter2 row.
 */
package com.tellaren.fz.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VideoItemViewHolder {
    TextView titleView;
    TextView timeView;
    TextView gradeView;
    ImageView coverView;
}
