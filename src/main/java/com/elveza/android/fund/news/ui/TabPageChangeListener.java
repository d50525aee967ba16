/*
 * Bridges ViewPager page events to a FundSlidingTabView. A page selection first updates the tab
 * strip, and every event is then forwarded to the tab view's optional pageChangeListener.
 */
package com.elveza.android.fund.news.ui;

import android.support.v4.view.ViewPager;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final FundSlidingTabView tabView;

    public TabPageChangeListener(FundSlidingTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The client listener is optional, so each forward is null-checked.
        if (tabView.pageChangeListener != null) {
            tabView.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        if (tabView.pageChangeListener != null) {
            tabView.pageChangeListener.onPageScrolled(position, positionOffset,
                    positionOffsetPixels);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // The strip is updated before the client listener runs, so the listener sees the new tab
        // already selected.
        tabView.selectTab(position, true);
        if (tabView.pageChangeListener != null) {
            tabView.pageChangeListener.onPageSelected(position);
        }
    }

}
