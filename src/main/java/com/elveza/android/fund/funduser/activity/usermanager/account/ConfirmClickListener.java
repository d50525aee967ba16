/*
 * Dialog button listener that closes the activity's dialog through dialogHelper and ignores the
 * DialogInterface argument.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final FundAddCardRelevanceBankCardActivity activity;

    ConfirmClickListener(FundAddCardRelevanceBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.dialogHelper.dismissDialog();
    }
}
