/*
 * Keeps a FundTab's indicator in step with a ViewPager. While a page scrolls, it picks the same
 * first, middle or last indicator drawable as a click, stores the position and the fractional
 * offset, and redraws. A page selection is forwarded as the new index, and scroll-state changes
 * are ignored.
 */
package com.elveza.android.fund.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class TabGestureHelper implements OnPageChangeListener{

    final FundTab tab;

    TabGestureHelper(FundTab tab) {
        this.tab = tab;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // position is the page at the left of the visible area, and offset runs from 0 to 1 toward
        // the next page. Position 1 with offset 0.5 draws the indicator halfway between tabs 1 and
        // 2.
        if (position == 0) {
            tab.indicatorDrawable = tab.getResources().getDrawable(tab.backgroundIds[0]);
        } else {
            if (position == tab.tabCount - 1) {
                tab.indicatorDrawable = tab.getResources().getDrawable(tab.backgroundIds[2]);
            } else {
                tab.indicatorDrawable = tab.getResources().getDrawable(tab.backgroundIds[1]);
            }
        }
        tab.currentPosition = position;
        tab.indicatorOffset = offset;
        tab.invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        tab.onPageSelectedListener.onIndexChanged(position);
    }
}
