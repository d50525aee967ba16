/*
 * Routes a tap in the fund-type grid either to the navigation bar or to the "more" type selector,
 * then refreshes the table adapter with the presenter's tabType.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.util.AppUtils;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final FundThrowPresenter activity;

    ItemClickListener(FundThrowPresenter activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!AppUtils.isRapidClick()) {
            // Example: position 2 clicks nav button 2, while position 5 becomes check result 1 in
            // the "more" selector.
            if (position < 4) {
                this.activity.navBar.clickButton(position);
                // tabType is read only after the click handler has run, so the adapter receives
                // whatever type that click left in place.
                this.activity.tableAdapter.setCurrentType(this.activity.tabType);
                this.activity.tableAdapter.notifyAllChanged();
            } else {
                // positions after the first four belong to the "more" selector
                this.activity.fundTypeSelectView.notifyCheckResult(position - 4);
                this.activity.tableAdapter.setCurrentType(this.activity.tabType);
                this.activity.tableAdapter.notifyAllChanged();
            }
        }
    }
}
