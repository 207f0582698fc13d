/*
 * Holds the title text and clickable container of one home-list section header row.
 */
package com.tellaren.fz.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class HeaderViewHolder {
    TextView titleView;
    RelativeLayout container;
}
