package com.tellaren.fz.swipelistview;

import android.view.View;

class OpenAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SwipeTouchListener touchListener;

	private final boolean dismiss;
	private final int position;
	private final View view;

	OpenAnimatorListener(final SwipeTouchListener touchListener, final boolean dismiss, final View view,
			final int position) {
		this.touchListener = touchListener;

		this.dismiss = dismiss;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(final com.nineoldandroids.animation.Animator animation) {
		// When dismissing, other open rows are closed before this row is collapsed and removed.
		if (dismiss) {
			touchListener.closeOpenedItems();
			touchListener.animateDismiss(view, position, true);
		}
		// Runs whether or not the row was dismissed.
		touchListener.onAnimationFinished();
	}
}
