/*
 * Runs once at process start. It records the display's pixel width and height in static fields,
 * which VideoListAdapter reads when sizing covers. It then initializes the shared ImageLoader with
 * default settings before ImageLoaderHelper is touched, because ImageLoader needs init before any
 * display call.
 */
package com.tellaren.fz;

import android.app.Application;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tellaren.fz.utils.ImageLoaderHelper;

public class MyApplication extends Application {
	public static int screenWidth;
	public static int screenHeight;

	@Override
	public void onCreate() {
		super.onCreate();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// 默认配置的磁盘缓存位于StorageUtils.getCacheDirectory下，设置页统计的正是该目录
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		ImageLoaderHelper.getImageLoader();
	}
}
