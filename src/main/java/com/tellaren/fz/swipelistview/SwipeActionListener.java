/*
 * Callback base class whose empty onItemDeleted is overridden to react to swipe dismissals.
 */
package com.tellaren.fz.swipelistview;

/**
 * SwipeListView的回调: 滑动删除完成后通知被删除的行
 */
public class SwipeActionListener {

	public void onItemDeleted(int position) {
	}
}
