package com.tellaren.fz.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.b.b;
import com.nostra13.universalimageloader.core.d.d;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInDisplayListener extends d {

	static final List displayedUris = Collections.synchronizedList(new LinkedList());

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView)view;
			// 只在图片第一次显示时淡入
			boolean firstDisplay = !displayedUris.contains(imageUri);
			if (firstDisplay) {
				b.a(imageView, 500);
				displayedUris.add(imageUri);
			}
		}
	}
}
