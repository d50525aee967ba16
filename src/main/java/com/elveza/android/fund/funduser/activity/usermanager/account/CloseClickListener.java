/*
 * Leaves the bank card list screen through ActivityNavigator when the close control is clicked.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;

import com.elveza.android.fund.util.ActivityNavigator;

final class CloseClickListener implements View.OnClickListener {
    final FundBankCardListActivity activity;

    CloseClickListener(FundBankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.goBack(activity);
    }
}
