/*
 * Watches list scrolling to tell the swipe list when its first or last item comes into view, and
 * blocks row swiping while the user drags the list.
 */
package com.tellaren.fz.swipelistview;

import android.os.Handler;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

class ScrollStateListener implements OnScrollListener {
	final SwipeTouchListener touchListener;

	/**
	 * atTop and atEnd latch so each edge callback fires once per arrival, not on every scroll
	 * frame.
	 */
	private boolean atTop;
	private boolean atEnd;

	ScrollStateListener(final SwipeTouchListener touchListener) {
		this.touchListener = touchListener;

		atTop = false;
		atEnd = false;
	}

	@Override
	public void onScroll(final AbsListView view,
			final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		// The top latch sets when the first visible item is 0 and clears only when it is exactly
		// 1.
		if (atTop) {
			if (firstVisibleItem == 1)
				atTop = false;
		} else if (firstVisibleItem == 0) {
			atTop = true;
			touchListener.listView.onFirstItemReached();
		}

		// Example: 20 items, first 12 and 8 visible sum to 20 and report the end; the latch clears
		// only at a sum of 19. An empty list, with 0, 0 and 0, meets both the top and the end
		// conditions.
		if (atEnd) {
			if (firstVisibleItem + visibleItemCount == totalItemCount - 1)
				atEnd = false;
		} else if (firstVisibleItem + visibleItemCount >= totalItemCount) {
			atEnd = true;
			touchListener.listView.onLastItemReached();
		}
	}

	@Override
	public void onScrollStateChanged(final AbsListView view,
			final int scrollState) {
		touchListener
				.setScrollEnabled(scrollState != OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		if (touchListener.closeWhenIdle
				&& scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			touchListener.closeOpenedItems();
		}
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			touchListener.dragging = true;
			touchListener.setScrollEnabled(false);
		}
		// In the idle state this clears dragging and downPosition, resets scrolling, and
		// re-enables swiping again after 500 ms; during a fling, swiping stays enabled by the
		// first call above.
		if (!(scrollState == OnScrollListener.SCROLL_STATE_FLING || scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)) {
			touchListener.dragging = false;
			touchListener.downPosition = ListView.INVALID_POSITION;
			touchListener.listView.resetScrolling();
			new Handler().postDelayed(new ScrollEnableRunnable(this), 500);
		}
	}

}
