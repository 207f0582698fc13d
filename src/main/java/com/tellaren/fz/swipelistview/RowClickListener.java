package com.tellaren.fz.swipelistview;

import android.view.View;

class RowClickListener implements View.OnClickListener {
	final SwipeTouchListener listView;

	RowClickListener(final SwipeTouchListener listView) {
		this.listView = listView;

	}

	@Override
	public void onClick(final View view) {
		// Reports the row recorded at touch-down, which is -1 (INVALID_POSITION) once the scroll
		// listener clears it.
		listView.listener.onRowClick(listView.downPosition);
	}
}
