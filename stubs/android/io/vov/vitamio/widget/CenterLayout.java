/*
 * Stand-in for the Vitamio player library: the box that holds a video view and keeps each child
 * centred in it.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CenterLayout extends FrameLayout {
	public CenterLayout(Context context) {
		super(context);
	}

	public CenterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			int x = (r - l - w) / 2, y = (b - t - h) / 2;
			child.layout(x, y, x + w, y + h);
		}
	}
}
