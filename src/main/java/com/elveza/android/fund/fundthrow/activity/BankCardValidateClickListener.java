/*
 * Dialog button handler that moves from the create screen to the bank card validation activity,
 * passing the BankInfo under the BankInfo.CLASSNAME key.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.bean.fundtrade.BankInfo;

class BankCardValidateClickListener implements android.content.DialogInterface.OnClickListener {
    final FundThrowCreateActivity activity;
    final BankInfo info;

    BankCardValidateClickListener(final FundThrowCreateActivity activity, final BankInfo bankInfo) {
        this.activity = activity;
        info = bankInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setGoBack();
        {
            Intent intent = new Intent();
            // The target is named by a string, so a renamed class only fails at runtime.
            intent.setClassName(activity, "com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardValidateActivity");
            // Request code 11 comes back with the result to the create activity's
            // onActivityResult, so this launch can be told apart there.
            activity.startActivityForResult(intent.putExtra(BankInfo.CLASSNAME, info), 11);
        }
    }
}
