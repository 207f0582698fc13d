/*
 * Turns swipe scrolling back on through the outer listener's SwipeTouchListener;
 * ScrollStateListener posts it 500 ms after the list stops.
 */
package com.tellaren.fz.swipelistview;

class ScrollEnableRunnable implements Runnable {
	final ScrollStateListener outer;

	ScrollEnableRunnable(final ScrollStateListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.touchListener.setScrollEnabled(true);
	}
}
