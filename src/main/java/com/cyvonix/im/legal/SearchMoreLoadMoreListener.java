package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.LoadMoreListener;

class SearchMoreLoadMoreListener implements LoadMoreListener {
  final SearchMoreActivity activity;

  SearchMoreLoadMoreListener(SearchMoreActivity searchMoreActivity) {
    this.activity = searchMoreActivity;
  }

  public void onLoadMore() {
    // loading turns true once the last page arrives, so later scroll-ends fetch nothing;
    // setLoading(false) always runs.
    if (!this.activity.loading) {
      SearchMoreActivity searchMoreActivity = this.activity;
      SearchMoreActivity holder = this.activity;
      int i = holder.page + 1;
      holder.page = i;
      searchMoreActivity.loadPage(i);
    }
    this.activity.refreshLayout.setLoading(false);
  }
}
