/*
 * Dialog button listener that opens the bank card validation screen by class name. It passes the
 * bank info under BankInfo.CLASSNAME and uses request code 11, so the result comes back to the
 * purchase pay activity.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.bean.fundtrade.BankInfo;

// 银行卡验证监听
class BankCardValidateListener implements DialogInterface.OnClickListener {
    final FundIndexPurchasePayActivity activity;
    final BankInfo bankInfo;

    BankCardValidateListener(FundIndexPurchasePayActivity activity, BankInfo bankInfo) {
        this.activity = activity;
        this.bankInfo = bankInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Called before leaving the screen, as the other listeners that start activities also do.
        activity.setGoBack();
        Intent intentSell = new Intent();
        intentSell.setClassName(
                activity,
                "com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardValidateActivity");
        activity.startActivityForResult(intentSell.putExtra(BankInfo.CLASSNAME, bankInfo), 11);
    }
}
