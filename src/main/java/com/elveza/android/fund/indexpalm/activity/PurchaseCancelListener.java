/*
 * Cancel handler for a purchase-screen dialog: cancelling the dialog, for instance with the back
 * key, goes back through GoBackStack instead of leaving the user on the screen.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class PurchaseCancelListener implements DialogInterface.OnCancelListener {
    final FundIndexPurchaseActivity activity;

    PurchaseCancelListener(FundIndexPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        GoBackStack.goBack(activity);
    }
}
