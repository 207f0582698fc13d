/*
 * Extends ListView with a pull-down header and a load-more footer, both driven from onTouchEvent.
 * At the top of the list, downward moves grow the header container at 1/1.8 of the finger
 * distance; releasing it taller than the content's layout height starts a refresh and calls
 * onRefresh, otherwise it collapses. At the last item, upward moves add up, and releasing past 50
 * px calls loadMore, as does a footer tap. The refreshing and loadingMore flags block a second
 * request until the stop calls clear them. The footer is added on the first setAdapter, and scroll
 * events pass through this view to the caller's listener.
 */
package com.tellaren.fz.xListView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tellaren.fz.R;

/**
 * 带下拉刷新头部（最后刷新时间）和上拉加载更多底部的ListView。
 * 头部在构造时作为第0个header加入，所以条目点击的position要减1。
 * stopRefresh/stopLoadMore/setRefreshTime可在工作线程调用，会转到主线程执行。
 */
public class XListView extends ListView implements OnScrollListener {
	/**
	 * The header grows by the finger distance divided by 1.8, so a 90 px move adds 50 px.
	 */
	private static final float OFFSET_RATIO = 1.8f;
	/**
	 * Pull-up distance in pixels that must be exceeded at release to load more.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * The caller's listener; this view stays registered itself and forwards to it.
	 */
	private OnScrollListener scrollListener;
	private XListViewListener listViewListener;
	/**
	 * Bound to the main looper so the stop and time setters can re-post themselves from other
	 * threads.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	private View headerView;
	private View headerContainer;
	private View headerContent;
	private View headerArrow;
	private View headerProgress;
	private TextView headerHint;
	private TextView headerTime;
	private View footerView;
	private View footerContent;
	private View footerProgress;
	private TextView footerHint;

	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean refreshing;
	private boolean loadingMore;
	/**
	 * Guards setAdapter so the footer is added only once.
	 */
	private boolean footerAdded;
	/**
	 * -1 means no reference point yet, and the next move then counts as zero distance.
	 */
	private float lastY = -1;
	/**
	 * Upward drag gathered at the list end during one gesture; reset at release.
	 */
	private float pullUpDistance;
	int contentWidth;
	int contentHeight;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Calls the base method because this class's override only stores the caller's listener.
		super.setOnScrollListener(this);
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(R.layout.xlistview_header, null);
		headerContainer = headerView.findViewById(R.id.xlistview_header_container);
		headerContent = headerView.findViewById(R.id.xlistview_header_content);
		headerArrow = headerView.findViewById(R.id.xlistview_header_arrow);
		headerProgress = headerView.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
		// 可见高度设在内层容器上：ListView把高度为0的header当作自适应高度
		headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The header starts collapsed before it is added.
		setHeaderHeight(0);
		addHeaderView(headerView);
		footerView = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerProgress = footerView.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		// A footer tap goes through the same guarded path as a pull-up.
		footerContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只加一次，且在setAdapter之前
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	public void setXListViewListener(XListViewListener l) {
		listViewListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (!enable) {
			// Disabling also clears the load flag so a later enable can load again.
			loadingMore = false;
		}
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void showFooter() {
		// Respects pullLoadEnable, so a disabled footer stays hidden.
		footerContent.setVisibility(pullLoadEnable ? View.VISIBLE : View.GONE);
	}

	public void hideFooter() {
		footerContent.setVisibility(View.GONE);
	}

	/**
	 * 头部进入刷新状态并显示
	 */
	public void startRefresh() {
		refreshing = true;
		headerArrow.setVisibility(View.INVISIBLE);
		headerProgress.setVisibility(View.VISIBLE);
		headerHint.setText(R.string.xlistview_header_hint_loading);
		// WRAP_CONTENT gives the container its content's natural height while refreshing.
		setHeaderHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 结束startRefresh开始的刷新状态
	 */
	public void hideLoading() {
		refreshing = false;
		headerArrow.setVisibility(View.VISIBLE);
		headerProgress.setVisibility(View.INVISIBLE);
		headerHint.setText(R.string.xlistview_header_hint_normal);
		setHeaderHeight(0);
	}

	public void initHeader() {
		hideLoading();
	}

	public void showRefreshHeader() {
		setHeaderHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void hideRefreshHeader() {
		setHeaderHeight(0);
	}

	public void stopRefresh() {
		// From another thread it re-posts itself to the main looper and returns, so the views
		// change only on the main thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mainHandler.post(new Runnable() {
				public void run() {
					stopRefresh();
				}
			});
			return;
		}
		// Does nothing unless a refresh is running.
		if (refreshing) {
			hideLoading();
		}
	}

	/**
	 * 底部显示加载中
	 */
	public void startLoadMore() {
		loadingMore = true;
		footerProgress.setVisibility(View.VISIBLE);
		footerHint.setText(R.string.xlistview_footer_hint_loading);
	}

	public void stopLoadMore() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mainHandler.post(new Runnable() {
				public void run() {
					stopLoadMore();
				}
			});
			return;
		}
		loadingMore = false;
		footerProgress.setVisibility(View.INVISIBLE);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setRefreshTime(final String time) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mainHandler.post(new Runnable() {
				public void run() {
					setRefreshTime(time);
				}
			});
			return;
		}
		headerTime.setText(time);
	}

	/**
	 * 记录header下方列表区域的大小
	 */
	public void setContentSize(int width, int height) {
		contentWidth = width;
		contentHeight = height;
	}

	private void loadMore() {
		// A tap or pull-up during a running load, or with loading disabled, does nothing.
		if (pullLoadEnable && !loadingMore) {
			startLoadMore();
			if (listViewListener != null) {
				listViewListener.onLoadMore();
			}
		}
	}

	/**
	 * Sets the inner container, not the list row; 0 collapses it and WRAP_CONTENT shows its
	 * natural height.
	 */
	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
		params.height = height;
		headerContainer.setLayoutParams(params);
	}

	private int getHeaderHeight() {
		int height = headerContainer.getLayoutParams().height;
		// A negative layout height means WRAP_CONTENT or MATCH_PARENT, so the measured height is
		// used instead, which is 0 before layout.
		return height < 0 ? headerContainer.getHeight() : height;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A move with no reference point moves nothing.
			float deltaY = lastY == -1 ? 0 : ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header wins when the list is at its top and the header is open or pulled down;
			// upward moves then shrink it.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// Floored at 0: a 20 px header and a 36 px upward move give 20 - 20 = 0.
				setHeaderHeight(Math.max(0, (int) (getHeaderHeight() + deltaY / OFFSET_RATIO)));
				headerHint.setText(getHeaderHeight() > headerContent.getLayoutParams().height
						? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
				// Keeps the list pinned to the header while it stretches.
				setSelection(0);
			} else if (pullLoadEnable && !loadingMore && getLastVisiblePosition() == getCount() - 1
					&& deltaY < 0) {
				// deltaY is negative upward, so subtracting adds distance: moves of 30 then 25 px
				// give 55, past the threshold.
				pullUpDistance -= deltaY;
				footerHint.setText(pullUpDistance > PULL_LOAD_MORE_DELTA
						? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
			}
			break;
		default:
			// Any other action, such as up or cancel, ends the gesture.
			lastY = -1;
			// An open header at release either starts a refresh, when taller than the content's
			// layout height, or snaps back to 0.
			if (!refreshing && getHeaderHeight() > 0) {
				if (pullRefreshEnable && getHeaderHeight() > headerContent.getLayoutParams().height) {
					startRefresh();
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			// The enable and busy checks for this path are inside loadMore.
			if (pullUpDistance > PULL_LOAD_MORE_DELTA) {
				loadMore();
			} else if (!loadingMore) {
				footerHint.setText(R.string.xlistview_footer_hint_normal);
			}
			pullUpDistance = 0;
			break;
		}
		// The base ListView still gets every event, so normal scrolling and item clicks keep
		// working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
