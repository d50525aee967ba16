/*
 * A tap on the done control goes straight to the owning activity's saveAndFinish, with no
 * rapid-click guard or logging.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.view.View;

class ManagerDoneClickListener implements View.OnClickListener {
    final FundSelfSelectFundManagerActivity owner;

    ManagerDoneClickListener(FundSelfSelectFundManagerActivity fundSelfSelectFundManagerActivity) {
        owner = fundSelfSelectFundManagerActivity;
    }

    @Override
    public void onClick(View v) {
        owner.saveAndFinish();
    }
}
