/*
 * Draws the image clipped to the largest circle that fits the view, then strokes a border ring
 * inside that circle when a width is set.
 */
package com.tellaren.fz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像，外加一圈边框
 */
public class SmartCircleImageView extends ImageView {
	private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path circle = new Path();
	private int borderWidth;

	public SmartCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	public void setBorderColor(int color) {
		borderPaint.setColor(color);
		invalidate();
	}

	/** 边框宽度，单位px */
	public void setBorderWidth(int width) {
		borderWidth = width;
		borderPaint.setStrokeWidth(width);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is half the shorter side, so a 200×100 view gets a 50 px circle centred at
		// (100, 50).
		float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
		circle.reset();
		circle.addCircle(cx, cy, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(circle);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			// A stroke is centred on its path, so pulling the radius in by half the width keeps
			// the ring inside: width 4 on radius 50 draws at 48.
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
		}
	}
}
