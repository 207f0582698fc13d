package com.tellaren.app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.tellaren.fz.R;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class WeiboSendImageLoadingListener extends SimpleImageLoadingListener {
    /**
     * The parent activity holding this handler
     */
    final WeiboSendActivity activity;
    /**
     * The imageView bind to this handler
     */
    private final ImageView imageView;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     * @param imageView the imageView bind to this handler
     */
    WeiboSendImageLoadingListener(WeiboSendActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * Animates the image once loading completes. Failed or cancelled loads get no animation.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Base handling runs first. The animation then plays on the bound imageView, not on the
        // view argument.
        super.onLoadingComplete(imageUri, view, loadedImage);
        Animation anim = AnimationUtils.loadAnimation(
                activity, R.anim.image_loading);
        imageView.setAnimation(anim);
        anim.start();
    }

}
