package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.bean.fundtrade.BankInfo;

/**
 * "填写支行" in the missing-branch dialog: opens the card validation screen for the card, whose
 * result code 1 marks the card as having a branch (onActivityResult).
 */
class FillBranchClickListener implements DialogInterface.OnClickListener {
    final FundThrowPurchaseActivity activity;
    final BankInfo info;

    FillBranchClickListener(FundThrowPurchaseActivity activity, BankInfo bankInfo) {
        this.activity = activity;
        this.info = bankInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardValidateActivity");
        activity.startActivityForResult(intent.putExtra(BankInfo.CLASSNAME, info), 11);
    }
}
