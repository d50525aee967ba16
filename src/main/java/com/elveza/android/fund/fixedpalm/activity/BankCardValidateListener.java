/*
 * Dialog button handler on the fixed pay activity that calls setGoBack, then opens the bank card
 * validation screen by class name with the chosen BankInfo under BankInfo.CLASSNAME, expecting a
 * result back.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.bean.fundtrade.BankInfo;

class BankCardValidateListener implements DialogInterface.OnClickListener {
    final FundFixedPayActivity activity;
    final BankInfo bankInfo;
    BankCardValidateListener(FundFixedPayActivity activity,BankInfo info){
    	this.activity= activity;
    	this.bankInfo = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setGoBack();
        Intent intent = new Intent();
        intent.setClassName(activity,
                "com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardValidateActivity");
        // Request code 11 lets the pay activity tell this result apart from its other launches.
        activity.startActivityForResult(intent.putExtra(BankInfo.CLASSNAME, bankInfo), 11);
    }
}
