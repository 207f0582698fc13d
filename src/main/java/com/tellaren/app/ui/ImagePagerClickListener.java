/*
 * Opens ImagePagerActivity when clicked. It passes the whole image URL list, the index to start at
 * and the game image URL constant in the image_urls, image_index and image_urls_title extras. The
 * index is fixed when the listener is built, so each image needs its own instance to open at its
 * own position.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.view.View;

import com.tellaren.fz.utils.UrlConstants;

import java.util.ArrayList;

class ImagePagerClickListener implements View.OnClickListener {
    final GameActivity activity;

    private int position;

    private ArrayList urls;

    public ImagePagerClickListener(GameActivity activity, int position, ArrayList urls) {
        this.activity = activity;
        this.position = position;
        this.urls = urls;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        intent.putExtra("image_urls_title", UrlConstants.imgGameUrl);
        activity.startActivity(intent);
    }
}
