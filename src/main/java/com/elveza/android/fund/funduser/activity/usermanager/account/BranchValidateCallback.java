/*
 * Passes each search result text from SearchTextCallback to the branch-validation activity's
 * showMessage, leaving display to that activity.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import com.elveza.android.fund.util.SearchTextCallback;

final class BranchValidateCallback extends SearchTextCallback {
    final FundBankBranchValidateActivity activity;
    
    BranchValidateCallback(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSearchText(String result) {
        activity.showMessage(result);
    }
}
