/*
 * When a close animation ends, clears the list's scrolling state through resetScrolling and then
 * tells SwipeTouchListener the animation has finished, in that order.
 */
package com.tellaren.fz.swipelistview;

class CloseAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SwipeTouchListener touchListener;

	CloseAnimatorListener(final SwipeTouchListener touchListener) {
		this.touchListener = touchListener;

	}

	@Override
	public void onAnimationEnd(final com.nineoldandroids.animation.Animator animation) {
		touchListener.listView.resetScrolling();
		touchListener.onAnimationFinished();
	}
}
