package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class VerifyDialogCloseListener implements DialogInterface.OnClickListener {
    final FundOpenAccountRelevanceBankCardVerifyActivity activity;

    VerifyDialogCloseListener(FundOpenAccountRelevanceBankCardVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog through dialogHelper.
        activity.dialogHelper.dismissDialog();
    }
}
