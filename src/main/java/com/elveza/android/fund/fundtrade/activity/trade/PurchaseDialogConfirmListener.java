/*
 * Handles the OK button of the payment confirm dialog on the purchase screen by sending the
 * activity on to payment and then dismissing the dialog.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.DialogInterface;

/**
 * Fund purchase — payment confirm dialog OK listener.
 */
class PurchaseDialogConfirmListener implements DialogInterface.OnClickListener {
    final FundPurchaseActivity activity;

    PurchaseDialogConfirmListener(FundPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goToPayment();
        dialog.dismiss();
    }
}
