/*
 * Handles the confirm button of a dialog about a bank card. It ends the loading state through
 * onDownloadComplete. It then opens the card validation screen with this card, using request code
 * 0x0B, so the result returns to the activity's onActivityResult.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.bean.fundtrade.BankInfo;

class BankCardValidateListener implements DialogInterface.OnClickListener {
    final FundThrowPurchaseActivity activity;
    final BankInfo bankInfo;

    BankCardValidateListener(FundThrowPurchaseActivity activity, BankInfo bankInfo) {
        this.activity = activity;
        this.bankInfo = bankInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDownloadComplete();
        Intent intent = new Intent();
        // The target screen is given by class name, so no compile-time reference to that class is
        // needed.
        intent.setClassName(activity, "com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardValidateActivity");
        intent.putExtra(BankInfo.CLASSNAME, bankInfo);
        activity.startActivityForResult(intent, 0x0B);
    }
}
