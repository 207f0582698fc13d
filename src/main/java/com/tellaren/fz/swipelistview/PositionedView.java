/*
 * Pairs a list position with its row view for sorting.
 */
package com.tellaren.fz.swipelistview;

import android.view.View;

class PositionedView implements Comparable {
	final SwipeTouchListener touchListener;
	public int position;
	public View view;

	public PositionedView(final SwipeTouchListener touchListener, final int position,
			final View view) {
		this.touchListener = touchListener;
		this.position = position;
		this.view = view;
	}

	public int comparePosition(final PositionedView another) {
		// Subtracting in reverse sorts higher positions first: positions 2 and 5 give 5 - 2 = 3,
		// so 2 comes after 5.
		return another.position - position;
	}

	@Override
	public int compareTo(final Object another) {
		return comparePosition((PositionedView) another);
	}
}
