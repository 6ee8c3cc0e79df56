package com.cyvonix.im.lkxne.base;

/**
 * 刷新方式：下拉刷新、上拉加载更多、两者皆可、都不可
 */
public enum RefreshMode {
	PULL_FROM_START, PULL_FROM_END, BOTH, DISABLED;
}
