package com.tellaren.fz.swipelistview;

import android.view.View;
import android.view.ViewGroup;

class LayoutAnimatorListener extends com.nineoldandroids.a.c {
	final SwipeTouchListener listView;

	private final View view;

	LayoutAnimatorListener(final SwipeTouchListener listView, final View view) {
		this.listView = listView;

		this.view = view;
	}

	@Override
	public void a(final com.nineoldandroids.a.a_2 animation) {
		// The view must be a ViewGroup. Its children become clickable again once this callback
		// runs.
		SwipeTouchListener
				.setChildrenClickable((ViewGroup) view, true);
	}
}
