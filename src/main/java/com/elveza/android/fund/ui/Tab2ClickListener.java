/*
 * Click handler for one tab of FundCategoryTab2: it logs a click event chosen by the tab index,
 * then moves the tab's viewPager to that page.
 */
package com.elveza.android.fund.ui;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class Tab2ClickListener implements View.OnClickListener {
    final FundCategoryTab2 tab;
    final int index;

    Tab2ClickListener(FundCategoryTab2 tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Only indexes 0 to 2 have an event name; any other index logs nothing but still switches
        // the page.
        switch (index) {
            case 0:
                ClickEventLogger.logEventOld(tab.context, "trade.buy.hot");
                break;
            case 1:
                ClickEventLogger.logEventOld(tab.context, "trade.buy.new");
                break;
            case 2:
                ClickEventLogger.logEventOld(tab.context, "trade.buy.favor");
                break;
        }
        tab.viewPager.setCurrentItem(index);
    }
}
