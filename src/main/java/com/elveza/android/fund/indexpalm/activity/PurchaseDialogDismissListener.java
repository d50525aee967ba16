/*
 * Dialog button handler that sends the purchase screen to its pay page, then dismisses the dialog
 * it was attached to.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.DialogInterface;

class PurchaseDialogDismissListener implements DialogInterface.OnClickListener {
    final FundIndexPurchaseActivity activity;

    PurchaseDialogDismissListener(FundIndexPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goToPayPage();
        dialog.dismiss();
    }
}
