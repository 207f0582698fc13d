/*
 * Handles a long press on the row at a fixed position: in long-press mode it toggles the checked
 * state, otherwise it opens the row.
 */
package com.tellaren.fz.swipelistview;

import android.view.View;

class RowLongClickListener implements View.OnLongClickListener {
	final SwipeTouchListener touchListener;

	private final int position;

	RowLongClickListener(final SwipeTouchListener touchListener, final int position) {
		this.touchListener = touchListener;

		this.position = position;
	}

	@Override
	public boolean onLongClick(final View view) {
		if (touchListener.longPressEnabled) {
			// Toggling also needs a valid current touch position, not just the stored one.
			if (touchListener.downPosition >= 0) {
				touchListener.toggleRowChecked(position);
			}
		} else {
			touchListener.openRow(position);
		}
		// Returning false leaves the long press unconsumed.
		return false;
	}
}
