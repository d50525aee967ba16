/*
 * Logs the contact button click, then lets the branch-validation activity reach customer service
 * through callCustomerService.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

final class ContactClickListener implements View.OnClickListener{
    final FundBankBranchValidateActivity activity;
    
    ContactClickListener(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(activity, "jjsy.button.lxwm");
        activity.callCustomerService();
    }
}
