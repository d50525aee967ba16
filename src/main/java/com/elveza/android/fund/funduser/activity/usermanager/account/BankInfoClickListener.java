/*
 * Dials the hotline of the branch-validation screen's current bank when clicked, using the number
 * BankNameUtil gives for its code.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.BankNameUtil;

final class BankInfoClickListener implements View.OnClickListener {
    final FundBankBranchValidateActivity activity;
    
    BankInfoClickListener(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // bankInfo is read at click time rather than at construction, so a bank changed later is
        // still the one called.
        AppUtils.dialPhone(activity, BankNameUtil.getBankHotlineNumber(activity.bankInfo.getBankCode())); // 拨打电话
    }
}
