/*
 * Dials the hotline of the bank held by the branch-validation screen, looking the number up by
 * that bank's code.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.BankNameUtil;

class BankCodeClickListener implements View.OnClickListener {
    
    final FundBankBranchValidateActivity activity;

    BankCodeClickListener(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The bank code is read on each click, so the number follows whichever bank the activity
        // holds at that moment.
        AppUtils.dialPhone(activity, BankNameUtil.getBankHotlineNumber(activity.bankInfo.getBankCode()));
    }
}
