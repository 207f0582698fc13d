/*
 * Caches the image, name, play-count and clickable container views for each of the two videos
 * shown side by side in a HomeVideoAdapter row.
 */
package com.tellaren.fz.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class VideoRowViewHolder {
    ImageView leftImage;
    TextView leftNameView;
    TextView leftCountView;
    LinearLayout leftContainer;
    ImageView rightImage;
    TextView rightNameView;
    TextView rightCountView;
    LinearLayout rightContainer;
}
