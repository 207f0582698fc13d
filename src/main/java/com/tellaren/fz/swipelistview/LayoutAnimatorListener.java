/*
 * Once the animation ends, makes the children of the given view clickable again through
 * SwipeTouchListener.setChildrenClickable; the view must be a ViewGroup or the cast fails.
 */
package com.tellaren.fz.swipelistview;

import android.view.View;
import android.view.ViewGroup;

class LayoutAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SwipeTouchListener touchListener;

	private final View view;

	LayoutAnimatorListener(final SwipeTouchListener touchListener, final View view) {
		this.touchListener = touchListener;

		this.view = view;
	}

	@Override
	public void onAnimationEnd(final com.nineoldandroids.animation.Animator animation) {
		SwipeTouchListener
				.setChildrenClickable((ViewGroup) view, true);
	}
}
