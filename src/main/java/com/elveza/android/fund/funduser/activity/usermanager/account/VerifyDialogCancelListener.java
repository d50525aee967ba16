package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class VerifyDialogCancelListener implements DialogInterface.OnClickListener {
    final FundOpenAccountRelevanceBankCardVerifyActivity activity;

    VerifyDialogCancelListener(FundOpenAccountRelevanceBankCardVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the dialog held by dialogHelper.
        activity.dialogHelper.dismissDialog();
    }
}
