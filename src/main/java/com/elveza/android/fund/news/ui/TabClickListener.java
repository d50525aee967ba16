/*
 * Switches the sliding tab view's pager to the index of the clicked tab.
 */
package com.elveza.android.fund.news.ui;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final FundSlidingTabView tabView;

    TabClickListener(FundSlidingTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        TabItemView tabView = (TabItemView) v;
        // Tapping the tab that is already current calls onFragmentPause. The local tabView is the
        // clicked item, and this.tabView is the owner.
        if (this.tabView.viewPager.getCurrentItem() == tabView.getIndex()) {
            this.tabView.onFragmentPause();
        }
        this.tabView.viewPager.setCurrentItem(tabView.getIndex());
    }
}
