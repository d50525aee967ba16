/*
 * Keeps FundCategoryTab2's indicator state in step with its viewPager and passes page selections
 * on to the tab's pageSelectedListener.
 */
package com.elveza.android.fund.ui;

import android.support.v4.view.ViewPager;

class Tab2PageChangeListener implements ViewPager.OnPageChangeListener {
    final FundCategoryTab2 tab;

    Tab2PageChangeListener(FundCategoryTab2 tab) {
        this.tab = tab;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

        // The first page uses tabBackgrounds[0], the last page (count - 1) uses [2] and any other
        // page uses [1]; with count 1, page 0 takes the first branch. position and offset are
        // stored before invalidate so that the redraw sees them.
        if (position == 0) {
            tab.indicator = tab.getResources().getDrawable(tab.tabBackgrounds[0]);
        } else if (position == tab.count - 1) {
            tab.indicator = tab.getResources().getDrawable(tab.tabBackgrounds[2]);
        } else {
            tab.indicator = tab.getResources().getDrawable(tab.tabBackgrounds[1]);
        }
        tab.position = position;
        tab.offset = offset;
        tab.invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        tab.pageSelectedListener.selectPage(position);
    }

}
