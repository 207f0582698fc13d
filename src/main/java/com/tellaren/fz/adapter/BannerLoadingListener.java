/*
 * Image-loading callback that BannerPagerAdapter attaches to every banner image request; it keeps
 * a reference to the adapter, but its three overrides are empty, so starting, failing or finishing
 * a load changes nothing.
 */
package com.tellaren.fz.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class BannerLoadingListener extends SimpleImageLoadingListener {
	final BannerPagerAdapter adapter;

	BannerLoadingListener(BannerPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}
}
