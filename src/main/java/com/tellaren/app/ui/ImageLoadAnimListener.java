/*
 * Image-loader callback that the picture grid creates on each getView call. When a picture
 * finishes loading, it runs the anim_img_load animation on the holder's image view. The adapter's
 * activity serves as the context for loading the animation.
 */
package com.tellaren.app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tellaren.fz.R;

class ImageLoadAnimListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ChooseMutiPicAdapter adapter;

    private final ViewHolder holder;

    ImageLoadAnimListener(ChooseMutiPicAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // Plays the load animation on the thumbnail once the image is delivered
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        super.onLoadingComplete(imageUri, view, bitmap);
        Animation scale = AnimationUtils.loadAnimation(adapter.activity, R.anim.anim_img_load);
        holder.imageView.setAnimation(scale);
        scale.start();
    }
}
