/*
 * Responds to a load-more gesture on the search-more list by requesting the next page, unless
 * loading is set.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.LoadMoreListener;

class SearchMoreLoadMoreListener implements LoadMoreListener {
  final SearchMoreActivity activity;

  SearchMoreLoadMoreListener(SearchMoreActivity searchMoreActivity) {
    this.activity = searchMoreActivity;
  }

  public void onLoadMore() {
    // The response listener sets loading once the last page has arrived. That blocks further
    // requests until a refresh clears it.
    if (!this.activity.loading) {
      this.activity.page += 1;
      this.activity.loadPage(this.activity.page);
    }
    // The footer indicator is cleared right away, whether or not a request was started.
    this.activity.refreshLayout.setLoading(false);
  }
}
