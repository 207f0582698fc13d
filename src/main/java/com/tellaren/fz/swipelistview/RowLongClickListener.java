package com.tellaren.fz.swipelistview;

import android.view.View;

class RowLongClickListener implements View.OnLongClickListener {
	final SwipeTouchListener listView;

	private final int position;

	RowLongClickListener(final SwipeTouchListener listView, final int position) {
		this.listView = listView;

		this.position = position;
	}

	@Override
	public boolean onLongClick(final View view) {
		// With long press enabled, a long press toggles the checked state instead of opening the
		// row.
		if (listView.longPressEnabled) {
			// Toggles only when a touch-down row was recorded; INVALID_POSITION is -1.
			if (listView.downPosition >= 0) {
				listView.toggleRowChecked(position);
			}
		} else {
			listView.openRow(position);
		}
		// Returning false leaves the long press unconsumed.
		return false;
	}
}
