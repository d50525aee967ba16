/*
 * Applies one loaded page of news items to the fragment's list for its current tab and refreshes
 * the adapter. A page index of zero is a fresh load, so the tab's list is emptied first, the
 * pull-down refresh is finished, and the page is saved through saveList.
 */
package com.elveza.android.fund.news.activity;

import java.util.ArrayList;

class NewsListUpdater implements Runnable {

    final FundInfoHomeFragment fragment;
    final int pageCount;
    final ArrayList result;

    NewsListUpdater(FundInfoHomeFragment fragment, ArrayList result, int pageCount)
    {
        this.fragment = fragment;
        this.result = result;
        this.pageCount = pageCount;
    }

    @Override
    public void run()
    {
        if(fragment.pageIndex == 0)
            fragment.tabLists[fragment.currentTab].clear();
        fragment.tabLists[fragment.currentTab].addAll(result);
        // Loading more at the bottom stays enabled only while pageIndex is below pageCount, so
        // page 2 of 5 keeps it on.
        fragment.listView.setBottomEnable(fragment.pageIndex < pageCount);
        fragment.adapter.setItems(fragment.tabLists[fragment.currentTab]);
        fragment.adapter.notifyDataSetChanged();
        if(fragment.pageIndex == 0)
        {
            fragment.listView.finishRefresh(null, 0);
        }
        fragment.observer.sendEmptyMessage(2344);
        if(fragment.pageIndex == 0)
            fragment.saveList(result, fragment.currentTab);
    }
}
