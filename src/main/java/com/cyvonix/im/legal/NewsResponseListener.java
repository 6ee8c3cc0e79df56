package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.NewsResponse;

/**
 * Appends received news when the list is non-empty, then sets up the banner with a 2000 ms
 * interval and links the page indicator to it.
 */
class NewsResponseListener implements Response.Listener<NewsResponse> {
    final HomeFragment fragment;

    NewsResponseListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResponse(NewsResponse response) {
        if (!(response.getNews() == null || response.getNews().size() == 0)) {
            this.fragment.news.addAll(response.getNews());
        }
        // Runs even for an empty response, so banner and indicator are always set up once a
        // response arrives.
        this.fragment.bannerPager.setAdapter(this.fragment.bannerAdapter);
        this.fragment.bannerPager.setInterval(2000);
        this.fragment.pageIndicator.setViewPager(this.fragment.bannerPager);
        // Resets to the first page before auto-scroll starts.
        this.fragment.bannerPager.setCurrentItem(0);
        this.fragment.bannerPager.startAutoScroll();
    }
}
