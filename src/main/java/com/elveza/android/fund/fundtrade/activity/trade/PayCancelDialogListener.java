/*
 * Dialog button listener that only cancels its own dialog; the click does not use the stored pay
 * activity.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.DialogInterface;

/**
 * Cancel dialog listener.
 */
class PayCancelDialogListener implements DialogInterface.OnClickListener {
    final FundPurchasePayActivity activity;

    PayCancelDialogListener(FundPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
