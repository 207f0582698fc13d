/*
 * Receives image-loading callbacks for the banner pages that HtmlGameBannerAdapter displays. Each
 * callback body is empty, so the start, success and failure of a load add no work beyond what the
 * image loader already does.
 */
package com.tellaren.fz.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class HtmlBannerLoadListener extends SimpleImageLoadingListener {

	final HtmlGameBannerAdapter adapter;
	
	HtmlBannerLoadListener(HtmlGameBannerAdapter htmlgamebanneradapter)
	{
		super();
		adapter=htmlgamebanneradapter;
	}

	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	public void onLoadingStarted(String imageUri, View view) {
	}
}
