package com.tellaren.fz.swipelistview;

class CloseAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SwipeTouchListener listView;

	CloseAnimatorListener(final SwipeTouchListener listView) {
		this.listView = listView;

	}

	@Override
	public void onAnimationEnd(final com.nineoldandroids.animation.Animator animation) {
		// Scrolling state is reset before the animation is marked finished.
		listView.listener.resetScrolling();
		listView.onAnimationFinished();
	}
}
