/*
 * ListView subclass whose rows can be swiped. It creates a SwipeTouchListener, which registers
 * itself for touch and scroll events. It also asks that listener first during interception, so a
 * row swipe can take over the touch stream. setAdapter sizes the listener's per-row state lists to
 * the adapter's count. Package-private hooks let the listener report dismissals, which are
 * forwarded to the installed SwipeActionListener.
 */
package com.tellaren.fz.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可滑动行的ListView. 行布局含两层: id为front的前景与其下id为back的背景.
 * 左滑打开前景露出背景, 右滑删除该行.
 */
public class SwipeListView extends ListView {
	private SwipeTouchListener touchListener;
	private SwipeActionListener swipeListViewListener;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchListener = new SwipeTouchListener(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 行滑动开始后由列表接管触摸, 之后的事件经OnTouchListener交给touchListener
		return touchListener.onTouch(this, ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Both state lists are rebuilt with one false per adapter item, so onTouch can index them
		// by position. They are not resized when the adapter's data changes afterwards.
		touchListener.openStates.clear();
		touchListener.fromRightStates.clear();
		for (int i = 0; i < adapter.getCount(); i++) {
			touchListener.openStates.add(false);
			touchListener.fromRightStates.add(false);
		}
	}

	/**
	 * Width in pixels of the front layer left visible when a row is open. The open offset is the
	 * list width minus this value.
	 */
	public void setOffsetLeft(float offsetLeft) {
		touchListener.offsetLeft = offsetLeft;
	}

	public void setSwipeListViewListener(SwipeActionListener listener) {
		swipeListViewListener = listener;
	}

	/**
	 * setSwipeListViewListener must have been called before any row is dismissed, because this
	 * forwards without a null check.
	 */
	void onDismiss(int position) {
		swipeListViewListener.onItemDeleted(position);
	}

	void resetScrolling() {
	}

	void onFirstItemReached() {
	}

	void onLastItemReached() {
	}

	void onRowClick(int position) {
	}

	void onRowActionClick(int position) {
	}

	void onOpened(int position, boolean fromRight) {
	}

	void onClosed(int position, boolean fromRight) {
	}
}
