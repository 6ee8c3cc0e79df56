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

	private RefreshMode mode = RefreshMode.BOTH;
	private LoadMoreListener loadListener;
	private boolean loadNoFull = true;
	private boolean loading;
	private AbsListView listView;
	private TextView footerView;

	public SwipeRefreshLayout(Context context) {
		super(context);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof AbsListView) {
				listView = (AbsListView) getChildAt(i);
				listView.setOnScrollListener(this);
			}
		}
	}

	public void setMode(RefreshMode mode) {
		this.mode = mode;
		setEnabled(mode == RefreshMode.BOTH || mode == RefreshMode.PULL_FROM_START);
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

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		if (!(listView instanceof ListView)) {
			return;
		}
		ListView list = (ListView) listView;
		if (loading) {
			footerView = new TextView(getContext());
			footerView.setText("正在加载...");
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
		boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
		boolean full = visibleItemCount < totalItemCount;
		if (atEnd && (full || loadNoFull) && !loading && loadListener != null
				&& (mode == RefreshMode.BOTH || mode == RefreshMode.PULL_FROM_END)) {
			setLoading(true);
			loadListener.onLoadMore();
		}
	}
}
