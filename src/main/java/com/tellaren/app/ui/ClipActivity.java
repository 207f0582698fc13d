/*
 * Crops a picture to a square and returns it as PNG bytes. onCreate fills the image view in one of
 * two ways: it decodes a downsampled file from "path", or it takes a passed bitmap. The confirm
 * button draws the image view into a bitmap the size of the clip view, cuts the square out of it,
 * shrinks it to 200 by 200 and sets it as the result. Any other click ends the screen without
 * setting a result.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.view.ClipView;

import java.io.ByteArrayOutputStream;

/**
 * 裁剪头像：type为0时从path读图，为1时取bitmap。确定后截取ClipView的方框，缩小后以PNG字节放在"bitmap"中返回
 */
public class ClipActivity extends BaseActivity implements View.OnClickListener {
	private ImageView srcImage;
	private ClipView clipView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clip);
		srcImage = (ImageView) findViewById(R.id.clip_src_img);
		clipView = (ClipView) findViewById(R.id.clip_view);
		findViewById(R.id.clip_back_btn).setOnClickListener(this);
		findViewById(R.id.clip_ok_btn).setOnClickListener(this);
		Intent intent = getIntent();
		if (intent.getIntExtra("type", 0) == 0) {
			// 大图按比例缩小读入，长边约1024
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(intent.getStringExtra("path"), options);
			// Integer division picks the sample step: a 3000 by 2000 image gives 3000 / 1024 = 2
			// and decodes at 1500 by 1000, while anything whose long side is under 2048 pixels
			// keeps a step of 1.
			options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
			options.inJustDecodeBounds = false;
			srcImage.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("path"), options));
		} else {
			srcImage.setImageBitmap((Bitmap) intent.getParcelableExtra("bitmap"));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clip_ok_btn) {
			// 与ClipView的方框一致：左右各留50，竖直居中，边长w-100
			int width = clipView.getWidth(), height = clipView.getHeight(), side = width - 100;
			Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			srcImage.draw(new Canvas(screen));
			// With a 720 by 1000 view the side is 620 and the square starts at x 50, y (1000 -
			// 620) / 2 = 190; the view must be wider than 100, or the side is not positive and
			// createBitmap throws.
			Bitmap clip = Bitmap.createBitmap(screen, 50, (height - side) / 2, side, side);
			// 缩小后再传，避免超出Intent大小限制
			clip = Bitmap.createScaledBitmap(clip, 200, 200, true);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			clip.compress(Bitmap.CompressFormat.PNG, 100, out);
			setResult(RESULT_OK, new Intent().putExtra("bitmap", out.toByteArray()));
		}
		finish();
	}
}
