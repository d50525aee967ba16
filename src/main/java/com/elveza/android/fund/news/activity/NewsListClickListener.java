/*
 * Retries the channel load when the full-screen loading board is tapped, unless taps are blocked
 * after an error.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class NewsListClickListener implements View.OnClickListener {

    final NewsListFragment fragment;

    NewsListClickListener(NewsListFragment newsListFragment) {
        fragment = newsListFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.reloadBlocked) {
            fragment.startRefresh();
        }
    }
}
