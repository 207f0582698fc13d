/*
 * Callbacks XListView makes when a pull or a footer tap starts a refresh or a load.
 */
package com.tellaren.fz.xListView;

/**
 * 下拉刷新与上拉加载的回调
 */
public interface XListViewListener {
	public void onRefresh();

	public void onLoadMore();
}
