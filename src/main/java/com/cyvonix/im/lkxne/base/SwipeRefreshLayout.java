/*
 * Extends the support SwipeRefreshLayout so that it also watches the scroll of its AbsListView
 * child for load-more. onFinishInflate registers this class as the list's scroll listener,
 * onScroll decides when to call the LoadMoreListener, and setLoading adds or removes a text
 * footer. The loading flag and loadedTotal stop repeat triggers until the caller calls
 * setLoading(false) and the row count changes, or a refresh resets the count.
 */
package com.cyvonix.im.lkxne.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新，并在列表滚动到底部时加载更多
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout implements AbsListView.OnScrollListener {

	private LoadMoreListener loadListener;
	private boolean loadNoFull = true;
	/**
	 * Set by setLoading; while true, onScroll does not call onLoadMore.
	 */
	private boolean loading;
	private AbsListView listView;
	private TextView footerView;
	/** 上次加载更多时的条目数：条目没有增加就不再加载（收起“正在加载...”会重新排版并再次回调 onScroll） */
	private int loadedTotal = -1;

	public SwipeRefreshLayout(Context context) {
		super(context);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// If there are several list children, the last one found is used.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof AbsListView) {
				listView = (AbsListView) getChildAt(i);
				listView.setOnScrollListener(this);
			}
		}
	}

	/** 只有 BOTH：下拉刷新与加载更多都开着 */
	public void setMode(RefreshMode mode) {
	}

	public void setOnLoadListener(LoadMoreListener listener) {
		loadListener = listener;
	}

	/**
	 * 列表未占满一屏时是否也加载更多
	 */
	public void setLoadNoFull(boolean loadNoFull) {
		this.loadNoFull = loadNoFull;
	}

	/** 刷新后列表重新开始，条目数相同也可再加载更多 */
	@Override
	public void setRefreshing(boolean refreshing) {
		super.setRefreshing(refreshing);
		loadedTotal = -1;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		// Only ListView supports footers; for other AbsListView children only the flag changes.
		if (!(listView instanceof ListView)) {
			return;
		}
		ListView list = (ListView) listView;
		if (loading) {
			footerView = new TextView(getContext());
			footerView.setText("正在加载...");
			// The footer cannot be selected. loadedTotal was stored before it was added, so the
			// footer's own row does not count as growth.
			list.addFooterView(footerView, null, false);
		} else if (footerView != null) {
			list.removeFooterView(footerView);
			footerView = null;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: 20 rows, first visible 12, 8 visible: 12+8=20 reaches the end; 0 rows never
		// counts as the end.
		boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
		// True when the rows overflow the visible area; 8<20 in the example above.
		boolean full = visibleItemCount < totalItemCount;
		if (atEnd && (full || loadNoFull) && !loading && loadListener != null && totalItemCount != loadedTotal) {
			loadedTotal = totalItemCount;
			setLoading(true);
			loadListener.onLoadMore();
		}
	}
}
