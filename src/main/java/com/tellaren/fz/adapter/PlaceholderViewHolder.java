/*
 * Caches the text, image, more-button and action-layout views of one placeholder row, so
 * PlaceholderListAdapter looks them up only once.
 */
package com.tellaren.fz.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellaren.fz.view.MyLinearLayout;

class PlaceholderViewHolder{
    TextView titleView;
    TextView subtitleView;
    TextView dateView;
    TextView countView;
    MyLinearLayout actionLayout;
    ImageButton moreButton;
    ImageView imageView;
}
