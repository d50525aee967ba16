/*
 * Callbacks from a news panel for refresh, loading more, slide start and end, and errors.
 */
package com.elveza.android.fund.news.ui;

public interface NewsPanelCallback {
    void onRefresh();
    void onLoadMore();
    
    void onSlideStart();
    void onSlideEnd();
    
    void onError();
}
