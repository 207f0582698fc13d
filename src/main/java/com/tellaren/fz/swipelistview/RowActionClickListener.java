/*
 * Reports an action click for the row under SwipeTouchListener's downPosition as it is when the
 * click happens, not a position stored at creation.
 */
package com.tellaren.fz.swipelistview;

import android.view.View;

class RowActionClickListener implements View.OnClickListener {
	final SwipeTouchListener touchListener;

	RowActionClickListener(final SwipeTouchListener touchListener) {
		this.touchListener = touchListener;

	}

	@Override
	public void onClick(final View view) {
		touchListener.listView.onRowActionClick(touchListener.downPosition);
	}
}
