/*
 * At the end of a swipe animation, resets scrolling, optionally flips the row's open state and
 * reports it, then always signals onAnimationFinished.
 */
package com.tellaren.fz.swipelistview;

class ToggleAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SwipeTouchListener touchListener;
	private final boolean shouldToggle;
	private final int position;
	private final boolean fromRight;

	ToggleAnimatorListener(final SwipeTouchListener touchListener, final boolean shouldToggle, final int position,
			final boolean fromRight) {
		this.touchListener = touchListener;

		this.shouldToggle = shouldToggle;
		this.position = position;
		this.fromRight = fromRight;
	}

	@Override
	public void onAnimationEnd(final com.nineoldandroids.animation.Animator animation) {
		touchListener.listView.resetScrolling();
		if (shouldToggle) {
			// openStates must hold a Boolean for this position; a null entry fails unboxing.
			final boolean open = !((Boolean) touchListener.openStates.get(position));
			touchListener.openStates.set(position, open);
			if (open) {
				// onOpened runs before the new side is stored for this row.
				touchListener.listView.onOpened(position, fromRight);
				touchListener.fromRightStates.set(position, fromRight);
			} else {
				// A close reports the side stored when the row opened, not this animation's
				// fromRight.
				touchListener.listView.onClosed(position, ((Boolean) touchListener.fromRightStates
						.get(position)).booleanValue());
			}
		}
		touchListener.onAnimationFinished();
	}
}
