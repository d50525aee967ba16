/*
 * Calls the tab layout's itemClickListener only when the clicked view is the tab child at the
 * pager's current item, that is a re-tap of the selected tab; taps on other tabs do nothing here.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    TabClickListener(FundHoldProductsTabLayout fundHoldProductsTabLayout) {
        this.tabLayout = fundHoldProductsTabLayout;
    }

    final FundHoldProductsTabLayout tabLayout;

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabLayout.tabContainer.getChildCount(); i++) {
            if (v == tabLayout.tabContainer.getChildAt(i) && i == tabLayout.viewPager.getCurrentItem()) {
                tabLayout.itemClickListener.onAction();
                break;
            }
        }
    }

}
