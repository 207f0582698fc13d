/*
 * Drives a row's height from a running ValueAnimator: each frame writes the animated value into
 * the shared layout params and reapplies them so the view is laid out again.
 */
package com.tellaren.fz.swipelistview;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class HeightAnimatorListener implements AnimatorUpdateListener {
	final SwipeTouchListener touchListener;

	private final ViewGroup.LayoutParams params;
	private final View view;

	HeightAnimatorListener(final SwipeTouchListener touchListener, final ViewGroup.LayoutParams params, final View view) {
		this.touchListener = touchListener;

		this.params = params;
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(final com.nineoldandroids.animation.ValueAnimator animation) {
		// The animator must produce Integer values, as ofInt does; any other type fails this cast.
		params.height = (Integer) animation.getAnimatedValue();
		view.setLayoutParams(params);
	}
}
