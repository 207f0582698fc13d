/*
 * Shares one Universal Image Loader instance and a set of display configurations, so that image
 * views are filled from a URL with a placeholder, memory and disk caching, and RGB_565 decoding.
 * getImageLoader must run before any display method, because it is the only place that assigns
 * imageLoader and the thumb, center-crop and cached option sets, and the display methods read
 * those static fields directly. The two rounded option sets are instead built on their first
 * display call. Every display call hands the same loadingListener to the loader.
 */
package com.tellaren.fz.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderHelper {

    /**
     * Null until getImageLoader runs, and every display method dereferences it without a check.
     */
    public static ImageLoader imageLoader;

    /**
     * Thumb, centerCrop, cached and fadeIn are filled by getImageLoader, and the two rounded sets
     * by their own display methods, so each stays null until then and is then shared by all
     * callers.
     */
    public static DisplayImageOptions thumbOptions;
    public static DisplayImageOptions roundedOptions;
    public static DisplayImageOptions centerCropOptions;
    public static DisplayImageOptions roundedCenterCropOptions;
    public static DisplayImageOptions cachedOptions;
    public static DisplayImageOptions fadeInOptions;
    /**
     * One listener instance is shared by every display call.
     */
    public static ImageLoadingListener loadingListener = new FadeInDisplayListener();

    /**
     * Builds the configurations only on the first call, while imageLoader is still null; later
     * calls return the same singleton without rebuilding anything.
     */
    public static ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
            // One drawable resource id serves as the image for the loading, empty-URI and failure
            // states; the three locals only name those roles.
            int loadingDrawable = 2130837757;
            int errorDrawable = loadingDrawable;
            int emptyDrawable = loadingDrawable;
            // IN_SAMPLE_INT lets the library subsample by a whole-number factor when decoding,
            // RGB_565 stores two bytes per pixel instead of four, and considerExifParams applies
            // the EXIF orientation.
            thumbOptions = new DisplayImageOptions.Builder().
                    showImageOnLoading(loadingDrawable).
                    showImageForEmptyUri(emptyDrawable).
                    showImageOnFail(errorDrawable).
                    imageScaleType(ImageScaleType.IN_SAMPLE_INT).
                    cacheInMemory(true).
                    cacheOnDisk(true).
                    bitmapConfig(Bitmap.Config.RGB_565).
                    considerExifParams(true).
                    build();
            // The same locals are reused with a second drawable id; apart from that id,
            // centerCropOptions has the same settings as thumbOptions and sets no crop of its own.
            loadingDrawable = 2130837580;
            errorDrawable = loadingDrawable;
            emptyDrawable = loadingDrawable;
            centerCropOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(loadingDrawable)
                    .showImageForEmptyUri(emptyDrawable)
                    .showImageOnFail(errorDrawable).cacheInMemory(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            // No placeholder ids are set, so unlike the other sets these options supply no image
            // for the loading, empty-URI or failure states.
            cachedOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            // Unlike the others, this set caches on disk only, clears the view before each load,
            // scales with EXACTLY and fades the bitmap in over 300 ms; it sets no loading image.
            fadeInOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(2130837757)
                    .showImageOnFail(2130837757)
                    .resetViewBeforeLoading(true).cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(300))
                    .build();
        }
        return imageLoader;
    }

    /**
     * 显示图片
     */
    public static void displayImage(String imgUrl, ImageView imgView) {
        // Requires getImageLoader to have run first; before that both imageLoader and thumbOptions
        // are still null.
        imageLoader.displayImage(imgUrl,
                imgView,
                thumbOptions,
                loadingListener);
    }

    /**
     * 使用指定的图片资源显示圆角的图片
     */
    public static void displayRounded(String imgUrl, ImageView imgView) {
        // Built once, from the first caller's view: the corner radius is 10.0F passed through
        // DensityUtils.dip2px with that view's context, and later calls reuse it whatever view
        // they receive.
        if (roundedOptions == null) {
            int loadingDrawable = 2130837757;
            int errorDrawable = loadingDrawable;
            int emptyDrawable = loadingDrawable;
            roundedOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(loadingDrawable)
                    .showImageForEmptyUri(emptyDrawable)
                    .showImageOnFail(errorDrawable)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new RoundedBitmapDisplayer(DensityUtils.dip2px(imgView.getContext(), 10.0F)))
                    .build();
        }
        imageLoader.displayImage(imgUrl,
                imgView,
                roundedOptions,
                loadingListener);
    }

    /**
     * Uses centerCropOptions, which getImageLoader must already have built.
     */
    public static void displayCenterCropped(String imgUrl, ImageView imgView) {
        imageLoader.displayImage(imgUrl,
                imgView,
                centerCropOptions,
                loadingListener);
    }

    /**
     * 显示圆角的图片
     */
    public static void displayRoundedCenterCropped(String imgUrl, ImageView imgView) {
        // Same lazy pattern as displayRounded, but with the second drawable id used by
        // centerCropOptions; the radius is again fixed by the first view's context.
        if (roundedCenterCropOptions == null) {
            int loadingDrawable = 2130837580;
            int errorDrawable = loadingDrawable;
            int emptyDrawable = loadingDrawable;
            roundedCenterCropOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(loadingDrawable)
                    .showImageForEmptyUri(emptyDrawable)
                    .showImageOnFail(errorDrawable).cacheInMemory(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new RoundedBitmapDisplayer(DensityUtils.dip2px(imgView.getContext(), 10.0F)))
                    .build();
        }
        imageLoader.displayImage(imgUrl,
                imgView,
                roundedCenterCropOptions,
                loadingListener);
    }

    /**
     * Uses cachedOptions, so no placeholder is shown; it also depends on getImageLoader having run
     * first.
     */
    public static void displayCached(String imgUrl, ImageView imgView) {
        imageLoader.displayImage(imgUrl,
                imgView,
                cachedOptions,
                loadingListener);
    }
}
