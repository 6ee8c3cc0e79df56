/*
 * Single callback that SwipeRefreshLayout fires when its list reaches the end.
 */
package com.cyvonix.im.lkxne.base;

/**
 * 上拉加载更多回调
 */
public interface LoadMoreListener {
	void onLoadMore();
}
