/*
 * Draws a crop overlay: a translucent dark mask over the whole view except a centered square, then
 * a white 2-pixel border around that square. The square's side is the view width minus 100, which
 * leaves 50 pixels on each side, and it is centered vertically.
 */
package com.tellaren.fz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * @ClassName: ClipView
 * @Description 选取区域和遮罩的自定义视图框
 *
 */
public class ClipView extends View{

	private Paint paint;    //画笔

	public ClipView(Context context) {
		this(context, null);
	}

	public ClipView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Created once and reused by every onDraw, which resets its color before each group of
		// shapes.
		paint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//获取视图的宽和高
		int width = getWidth();
		// Example: a 600×1000 view gives a 500-pixel square from x 50 to 550 and y 250 to 750, and
		// the four mask rectangles cover everything outside it.
		int height = getHeight();
		//设置选取区域的宽高（正方形宽高）
		int rectWidth = width - 100;

		//画遮罩背景
		paint.setColor(0xAA000000);
		//上
		canvas.drawRect(0, 0, width, (height - rectWidth) / 2, paint);
		//下
		canvas.drawRect(0, (height + rectWidth) / 2, width, height, paint);
		//左
		canvas.drawRect(0, (height - rectWidth) / 2, 50, (height + rectWidth) / 2, paint);
		//右
		canvas.drawRect(rectWidth + 50, (height - rectWidth) / 2, width, (height + rectWidth) / 2, paint);

		//画选取框
		paint.setColor(0xFFFFFFFF);
		// Stroke width matters only for the border lines, since the mask rectangles are filled.
		paint.setStrokeWidth(2);
		//上
		canvas.drawLine(50, (height - rectWidth) / 2, width - 50, (height - rectWidth) / 2, paint);
		//下
		canvas.drawLine(50, (height + rectWidth) / 2, width - 50, (height + rectWidth) / 2, paint);
		//左
		canvas.drawLine(50, (height - rectWidth) / 2, 50, (height + rectWidth) / 2, paint);
		//右
		canvas.drawLine(width - 50, (height - rectWidth) / 2, width - 50, (height + rectWidth) / 2, paint);
	}

}
