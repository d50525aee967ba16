/*
 * Handles the confirm button of the bank card validation alert on the pay screen. It closes the
 * dialog, calls setGoBack on the activity, and opens the bank card validation screen with the
 * selected bank info, waiting for a result.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.bean.fundtrade.BankInfo;

/**
 * Dialog button listener for bank card validate alert.
 */
class BankCardValidateListener implements DialogInterface.OnClickListener {
    final FundPurchasePayActivity activity;
    final BankInfo bankInfo;

    BankCardValidateListener(FundPurchasePayActivity activity, BankInfo bankInfo) {
        this.activity = activity;
        this.bankInfo = bankInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setGoBack();
        Intent intent = new Intent();
        intent.setClassName(activity, "com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardValidateActivity");
        // When the validation screen finishes, the pay activity's onActivityResult receives
        // request code 11.
        activity.startActivityForResult(intent.putExtra(BankInfo.CLASSNAME, bankInfo), 11);
    }
}
