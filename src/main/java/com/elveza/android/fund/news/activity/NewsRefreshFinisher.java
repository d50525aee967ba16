/*
 * Runnable that resets the fragment's list header and then sends message 2346 to the fragment's
 * observer.
 */
package com.elveza.android.fund.news.activity;

class NewsRefreshFinisher implements Runnable {

    final FundInfoHomeFragment fragment;

    NewsRefreshFinisher(FundInfoHomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.listView.resetHeader();
        fragment.observer.sendEmptyMessage(2346);
    }
}
