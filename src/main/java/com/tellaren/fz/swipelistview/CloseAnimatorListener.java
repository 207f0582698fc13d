package com.tellaren.fz.swipelistview;

class CloseAnimatorListener extends com.nineoldandroids.a.c {
	final SwipeTouchListener listView;

	CloseAnimatorListener(final SwipeTouchListener listView) {
		this.listView = listView;

	}

	@Override
	public void a(final com.nineoldandroids.a.a_2 animation) {
		// Scrolling state is reset before the animation is marked finished.
		listView.listener.resetScrolling();
		listView.onAnimationFinished();
	}
}
