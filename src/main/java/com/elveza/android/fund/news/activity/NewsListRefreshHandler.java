/*
 * Pull-to-refresh starts here: pageIndex is reset to 0 so the increment in loadData requests page
 * 1.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.ui.ptrviews.PtrDefaultHandler;
import com.elveza.android.fund.ui.ptrviews.PtrFrameLayout;

class NewsListRefreshHandler extends PtrDefaultHandler {

    final NewsListFragment fragment;

    NewsListRefreshHandler(NewsListFragment newsListFragment) {
        fragment = newsListFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.pageIndex = 0;
        fragment.loadData(true);
    }
}
