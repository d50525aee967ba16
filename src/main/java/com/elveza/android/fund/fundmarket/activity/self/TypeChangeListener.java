/*
 * Menu listener that switches the manager activity's tab; choosing the tab already shown does
 * nothing.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import com.elveza.android.fund.ui.MenuSelectListener;

class TypeChangeListener implements MenuSelectListener {
    final FundSelfSelectFundManagerActivity owner;

    TypeChangeListener(FundSelfSelectFundManagerActivity fundSelfSelectFundManagerActivity) {
        owner = fundSelfSelectFundManagerActivity;
    }

    @Override
    public void onMenuSelected(int type) {
        // The int is cast to byte before the compare, e.g. 300 becomes 44.
        if (owner.currentTab != (byte) type) {
            owner.currentTab = (byte) type;
            owner.switchTab((byte) type);
        }
    }
}
