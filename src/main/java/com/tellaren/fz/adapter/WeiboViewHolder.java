/*
 * Caches one post row's author, time, content and count text views, share and video buttons,
 * action layouts, avatar, and the container getView refills with images on each bind.
 */
package com.tellaren.fz.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellaren.fz.view.MyLinearLayout;

class WeiboViewHolder{
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView repostView;
    TextView commentView;
    TextView likeView;
    TextView moreView;
    ImageButton shareButton;
    ImageButton videoButton;
    MyLinearLayout likeLayout;
    MyLinearLayout commentLayout;
    MyLinearLayout repostLayout;
    MyLinearLayout moreLayout;
    ImageView imageView;
    LinearLayout imageContainer;
}
