/*
 * Caches the title, subtitle, count and circular avatar views of one user list row.
 */
package com.tellaren.fz.adapter;

import android.widget.TextView;

import com.tellaren.fz.view.SmartCircleImageView;

class UserViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView countView;
    SmartCircleImageView avatarView;
}
