/*
 * Counts down SwipeTouchListener's shared pendingAnimations as each animation ends. Only the end
 * that brings the count to zero calls removeRow with its own position, so with three pending the
 * row goes on the third end.
 */
package com.tellaren.fz.swipelistview;

class PendingAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SwipeTouchListener touchListener;

	private final int position;

	PendingAnimatorListener(final SwipeTouchListener touchListener, final int position) {
		this.touchListener = touchListener;

		this.position = position;
	}

	@Override
	public void onAnimationEnd(final com.nineoldandroids.animation.Animator animation) {
		touchListener.pendingAnimations--;
		if (touchListener.pendingAnimations == 0) {
			touchListener.removeRow(position);
		}
	}
}
