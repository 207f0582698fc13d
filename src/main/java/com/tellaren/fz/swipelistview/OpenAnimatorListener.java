package com.tellaren.fz.swipelistview;

import android.view.View;

class OpenAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SwipeTouchListener touchListener;

	private final boolean expand;
	private final int position;
	private final View view;

	OpenAnimatorListener(final SwipeTouchListener touchListener, final boolean expand, final View view,
			final int position) {
		this.touchListener = touchListener;

		this.expand = expand;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(final com.nineoldandroids.animation.Animator animation) {
		// When expanding, other open rows are closed before this row is animated open.
		if (expand) {
			touchListener.closeOpenedItems();
			touchListener.animateOpen(view, position, true);
		}
		// Runs whether or not the row was expanded.
		touchListener.onAnimationFinished();
	}
}
