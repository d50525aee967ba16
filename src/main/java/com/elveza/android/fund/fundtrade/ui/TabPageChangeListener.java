/*
 * Keeps FundHoldProductsTabLayout's tab strip in step with its ViewPager, acting only while
 * getScanScroll() is true. Each scroll callback forwards the position and fraction to the tab
 * container, reports moving or settled to onStopListener, and scrolls the strip to the tab.
 * onPageSelected applies a selection only when the last recorded scroll state is idle.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

class TabPageChangeListener implements OnPageChangeListener {

    TabPageChangeListener(FundHoldProductsTabLayout fundHoldProductsTabLayout) {
        this.tabLayout = fundHoldProductsTabLayout;
    }

    final FundHoldProductsTabLayout tabLayout;
    private int scrollState;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabLayout.viewPager.getScanScroll()) {
            int tabCount = tabLayout.tabContainer.getChildCount();
            // Skips callbacks whose position has no matching tab, so the container is never asked
            // for a missing child.
            if (tabCount == 0 || position < 0 || position >= tabCount) {
                return;
            }

            if (positionOffset != 0) {
                tabLayout.tabContainer.onScrolling(position, positionOffset);
                tabLayout.onStopListener.onScanScrollChanged(true);
            }
            else {
                tabLayout.tabContainer.onScrollSettled(position, positionOffset);
                tabLayout.onStopListener.onScanScrollChanged(false);
            }

            View selectedTitle = tabLayout.tabContainer.getChildAt(position);
            // The extra scroll is that fraction of the current tab's width: offset 0.5 on a 200 px
            // tab gives 100.
            int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;

            tabLayout.scrollToTab(position, extraOffset);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Remembered only so that onPageSelected can tell whether a drag or settle is under way.
        scrollState = state;
    }

    @Override
    public void onPageSelected(int position) {
        if (tabLayout.viewPager.getScanScroll()) {
            // During a swipe this is skipped and onPageScrolled moves the strip. currentPosition
            // is updated only in this branch.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabLayout.tabContainer.onScrolling(position, 0f);
                tabLayout.scrollToTab(position, 0);
                tabLayout.currentPosition = position;
            }
        }
    }
}
