/*
 * Handles a tap on the retry footer: hides the retry text, shows the spinner and re-requests the
 * current pageIndex without advancing it.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class NewsListReloadListener implements View.OnClickListener {

    final NewsListFragment fragment;

    NewsListReloadListener(NewsListFragment newsListFragment) {
        fragment = newsListFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.footerText.setVisibility(View.GONE);
        fragment.loadingMore = true;
        fragment.loadMoreView.startLoading();
        fragment.loadData(false);
    }
}
