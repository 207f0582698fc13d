/*
 * Touch logic for SwipeListView rows. ACTION_DOWN records the row under the finger and attaches
 * click listeners to its front and back views. ACTION_MOVE starts a swipe once horizontal motion
 * passes the touch slop and outweighs vertical motion, then drags either the whole row (dismiss)
 * or just the front (open or close). ACTION_UP settles the row with an animation. openStates and
 * fromRightStates hold one Boolean per adapter position and are read by index. animateDismiss
 * collapses a row's height and collects it in pendingRows, which removeRow later clears from the
 * state lists and reports.
 */
package com.tellaren.fz.swipelistview;

import static com.nineoldandroids.view.ViewPropertyAnimator.animate;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.tellaren.fz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SwipeListView的触摸处理: 跟随手指移动行, 松手后打开、关闭或删除该行.
 */
public class SwipeTouchListener implements View.OnTouchListener {
	SwipeListView listView;
	/**
	 * INVALID_POSITION means no row gesture is in progress, and MOVE and UP events are then passed
	 * on.
	 */
	int downPosition = ListView.INVALID_POSITION;
	/**
	 * Incremented whenever an ACTION_UP sends a row fully off-screen.
	 */
	int pendingAnimations = 0;
	boolean longPressEnabled = false;
	boolean closeWhenIdle = true;
	boolean dragging = false;
	/**
	 * Indexed by adapter position; true when that row's front is slid open. setAdapter fills it
	 * and removeRow shrinks it.
	 */
	List openStates = new ArrayList();
	List fromRightStates = new ArrayList();
	float offsetLeft;

	private boolean scrollEnabled = true;
	private boolean swiping;
	private boolean dismissing;
	private float downX;
	private float downY;
	private int touchSlop;
	private long animationTime;
	private View rowView;
	private View frontView;
	private List pendingRows = new ArrayList();

	SwipeTouchListener(SwipeListView listView) {
		this.listView = listView;
		// Minimum horizontal travel, in pixels, before a move counts as a swipe.
		touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
		// Duration in ms of the platform's short animation, used by every slide, toggle and
		// collapse here.
		animationTime = listView.getResources().getInteger(android.R.integer.config_shortAnimTime);
		// Registering as the list's own touch listener means events arrive here directly once the
		// list has intercepted the stream.
		listView.setOnTouchListener(this);
		listView.setOnScrollListener(new ScrollStateListener(this));
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			int position = listView.pointToPosition((int) event.getX(), (int) event.getY());
			// When scrolling is disabled, every touch is treated as outside a row, so no swipe can
			// begin.
			downPosition = scrollEnabled ? position : ListView.INVALID_POSITION;
			if (downPosition == ListView.INVALID_POSITION) {
				return false;
			}
			downX = event.getX();
			downY = event.getY();
			// getChildAt takes an index among visible children, so the first visible position is
			// subtracted from the adapter position.
			rowView = listView.getChildAt(position - listView.getFirstVisiblePosition());
			frontView = rowView.findViewById(R.id.front);
			// Listeners are reattached on each down because recycled row views may now show a
			// different position.
			frontView.setOnClickListener(new RowClickListener(this));
			frontView.setOnLongClickListener(new RowLongClickListener(this, position));
			rowView.findViewById(R.id.back).setOnClickListener(new RowActionClickListener(this));
			// Returning false on DOWN leaves the event to the list, so scrolling and clicks still
			// work when no swipe follows.
			return false;
		case MotionEvent.ACTION_MOVE:
			if (downPosition == ListView.INVALID_POSITION) {
				return false;
			}
			boolean open = (Boolean) openStates.get(downPosition);
			float deltaX = event.getX() - downX;
			// With a slop of 24, a move of dx 30 and dy 10 starts a swipe. A move of dx 30 and dy
			// 40 does not, because vertical scrolling wins.
			if (!swiping && scrollEnabled && !dragging && Math.abs(deltaX) > touchSlop
					&& Math.abs(deltaX) > Math.abs(event.getY() - downY)) {
				swiping = true;
				// 关闭状态下右滑为删除, 移动整行; 其余情况移动前景
				dismissing = !open && deltaX > 0;
			}
			if (swiping) {
				// An open front already sits at -openWidth, so the drag is measured from there.
				// With a width of 1000 and offsetLeft 200, an open row dragged 100 pixels right is
				// placed at -700.
				ViewHelper.setTranslationX(dismissing ? rowView : frontView, open ? deltaX - openWidth() : deltaX);
			}
			// Returning true while swiping makes the list's interception claim the stream, so
			// child views stop receiving these moves.
			return swiping;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!swiping) {
				return false;
			}
			swiping = false;
			deltaX = event.getX() - downX;
			if (dismissing) {
				// Integer half of the list width: with a width of 1000, the row must be dragged
				// more than 500 pixels right to be dismissed.
				boolean swap = deltaX > listView.getWidth() / 2;
				if (swap) {
					pendingAnimations++;
				}
				// Past the threshold, the row slides out to the full width and fades to
				// transparent. Otherwise it slides back to 0 and becomes opaque.
				animate(rowView).translationX(swap ? listView.getWidth() : 0).alpha(swap ? 0 : 1)
						.setDuration(animationTime)
						.setListener(swap ? new OpenAnimatorListener(this, true, rowView, downPosition)
								: new CloseAnimatorListener(this));
			} else {
				// swap means the open state flips. An open row flips on any rightward drag. A
				// closed row flips when dragged left more than half of openWidth: with openWidth
				// 800, a drag of 450 flips and a drag of 350 does not.
				boolean swap = (Boolean) openStates.get(downPosition) ? deltaX > 0 : -deltaX > openWidth() / 2;
				animateToggle(frontView, swap, downPosition);
			}
			// Consumes the lift so that a finished swipe is not also delivered as a click.
			return true;
		}
		return false;
	}

	/** 打开后前景左移的距离, 留下offsetLeft宽的前景 */
	private float openWidth() {
		// Distance the front moves left when opened: a width of 1000 and offsetLeft 200 give 800.
		return listView.getWidth() - offsetLeft;
	}

	private void animateToggle(View front, boolean swap, int position) {
		// The target state is the current state flipped when swap is true, so the front ends at
		// -openWidth if open and at 0 if closed.
		boolean open = (Boolean) openStates.get(position) != swap;
		animate(front).translationX(open ? -openWidth() : 0).setDuration(animationTime)
				.setListener(new ToggleAnimatorListener(this, swap, position, false));
	}

	/**
	 * Clears the row references and position kept since ACTION_DOWN, so the next gesture starts
	 * from a clean state.
	 */
	void onAnimationFinished() {
		rowView = null;
		frontView = null;
		downPosition = ListView.INVALID_POSITION;
	}

	/**
	 * Enables or disables every descendant, recursing through nested groups. The group itself is
	 * not changed.
	 */
	static void setChildrenClickable(ViewGroup group, boolean enabled) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			child.setEnabled(enabled);
			if (child instanceof ViewGroup) {
				setChildrenClickable((ViewGroup) child, enabled);
			}
		}
	}

	void closeOpenedItems() {
		int first = listView.getFirstVisiblePosition();
		// Only rows currently on screen are checked, and each one is found by its offset from the
		// first visible position.
		for (int i = first; i <= listView.getLastVisiblePosition(); i++) {
			if ((Boolean) openStates.get(i)) {
				// swap true on an open row computes a closed target, which slides the front back
				// to 0.
				animateToggle(listView.getChildAt(i - first).findViewById(R.id.front), true, i);
			}
		}
	}

	/** 将滑出的行高度收起, 全部收起后删除 */
	void animateDismiss(View view, int position, boolean pending) {
		// Children are disabled so that taps cannot reach a row while it is collapsing.
		setChildrenClickable((ViewGroup) view, false);
		// The height shrinks from its current value down to 1 pixel over the short animation time.
		ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 1).setDuration(animationTime);
		if (pending) {
			animator.addListener(new PendingAnimatorListener(this, position));
		}
		animator.addListener(new LayoutAnimatorListener(this, view));
		animator.addUpdateListener(new HeightAnimatorListener(this, view.getLayoutParams(), view));
		// The row is queued so that removeRow can later restore its view and drop its state.
		pendingRows.add(new PositionedView(this, position, view));
		animator.start();
	}

	/** 删除所有收起的行(position为最后收起的一行), 从大到小删除, 并还原行视图以供复用 */
	void removeRow(int position) {
		// If positions come out highest first, removing one from the index-based state lists does
		// not shift the positions of rows still waiting.
		Collections.sort(pendingRows);
		for (Object o : pendingRows) {
			PositionedView row = (PositionedView) o;
			openStates.remove(row.position);
			fromRightStates.remove(row.position);
			listView.onDismiss(row.position);
			// The view's alpha, offset and height are reset because the list will reuse it for
			// another position.
			ViewHelper.setAlpha(row.view, 1);
			ViewHelper.setTranslationX(row.view, 0);
			ViewGroup.LayoutParams params = row.view.getLayoutParams();
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			row.view.setLayoutParams(params);
		}
		// Emptying the queue means the next removeRow only handles rows collapsed after this call.
		pendingRows.clear();
	}

	void toggleRowChecked(int position) {
		// Flips the list's checked state for position, using the list's own check bookkeeping.
		listView.setItemChecked(position, !listView.isItemChecked(position));
	}

	void openRow(int position) {
		// Only a closed row is animated. Calling this on an already open row does nothing.
		if (!(Boolean) openStates.get(position)) {
			animateToggle(listView.getChildAt(position - listView.getFirstVisiblePosition()).findViewById(R.id.front),
					true, position);
		}
	}

	/**
	 * False makes ACTION_DOWN ignore every touch, so no new swipe can start. A swipe already in
	 * progress is not stopped.
	 */
	void setScrollEnabled(boolean enabled) {
		scrollEnabled = enabled;
	}
}
