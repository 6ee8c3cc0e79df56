/*
 * Restarts the search-more list from page 1 on pull-to-refresh.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.OnRefreshListener;

class SearchMoreRefreshListener implements OnRefreshListener {
  final SearchMoreActivity activity;

  SearchMoreRefreshListener(SearchMoreActivity searchMoreActivity) {
    this.activity = searchMoreActivity;
  }

  public void onRefresh() {
    this.activity.page = 1;
    // Clearing the items and resetting loading before the request means the fresh page replaces
    // the old list and load-more works again.
    this.activity.items.clear();
    this.activity.loading = false;
    this.activity.loadPage(this.activity.page);
    // The refresh spinner is hidden as soon as the request is started, not when the response comes
    // back.
    this.activity.refreshLayout.setRefreshing(false);
  }
}
