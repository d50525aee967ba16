/*
 * Click handler for one tab of a FundTab, created with that tab's position. It picks the indicator
 * drawable from backgroundIds: index 0 for the first tab, 2 for the last and 1 for any other. It
 * then stores the position, redraws the tab and reports the click to onTabClickListener.
 */
package com.elveza.android.fund.ui;

import android.view.View;

/**  
 * <p>Discription:对点击标签的进行处理</p>  
 */
class TabClickListener implements View.OnClickListener {

    final int position;
    final FundTab tab;

    TabClickListener(FundTab tab, int position) {
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (position == 0) {
            tab.indicatorDrawable = tab.getResources().getDrawable(tab.backgroundIds[0]);
        } else {
            // With a single tab, position 0 is caught by the first branch, so backgroundIds[0] is
            // used.
            if (position == tab.tabCount - 1) {
                tab.indicatorDrawable = tab.getResources().getDrawable(tab.backgroundIds[2]);
            } else {
                tab.indicatorDrawable = tab.getResources().getDrawable(tab.backgroundIds[1]);
            }
        }
        tab.currentPosition = position;
        tab.invalidate();
        tab.onTabClickListener.onTabClick(position);

    }
}
