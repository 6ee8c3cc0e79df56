/*
 * Modes accepted by SwipeRefreshLayout.setMode; BOTH is the only value.
 */
package com.cyvonix.im.lkxne.base;

/**
 * 刷新方式：下拉刷新和上拉加载更多
 */
public enum RefreshMode {
	BOTH
}
