/*
 * Forwards a row click to the list using downPosition at click time; ScrollStateListener sets that
 * field to INVALID_POSITION when scrolling stops.
 */
package com.tellaren.fz.swipelistview;

import android.view.View;

class RowClickListener implements View.OnClickListener {
	final SwipeTouchListener touchListener;

	RowClickListener(final SwipeTouchListener touchListener) {
		this.touchListener = touchListener;

	}

	@Override
	public void onClick(final View view) {
		touchListener.listView.onRowClick(touchListener.downPosition);
	}
}
