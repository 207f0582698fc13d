package com.tellaren.fz.swipelistview;

import android.view.View;

class RowActionClickListener implements View.OnClickListener {
	final SwipeTouchListener listView;

	RowActionClickListener(final SwipeTouchListener listView) {
		this.listView = listView;

	}

	@Override
	public void onClick(final View view) {
		// Uses the touch-down row, not a position fixed when this listener was built.
		listView.listener.onRowActionClick(listView.downPosition);
	}
}
