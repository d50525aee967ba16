package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class VerifyDialogCancelListener implements DialogInterface.OnClickListener {
    final FundOpenAccountRelevanceBankCardVerifyActivity activity;

    VerifyDialogCancelListener(FundOpenAccountRelevanceBankCardVerifyActivity arg1) {
        this.activity = arg1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the dialog held by dialogHelper.
        activity.dialogHelper.dismissDialog();
    }
}
