/*
 * Dialog button handler that leaves the purchase screen: it first calls GoBackStack.goBack with
 * the activity, then dismisses the dialog held by the activity's dialogUtil.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class DialogCloseListener implements DialogInterface.OnClickListener {
    final FundIndexPurchaseActivity activity;

    DialogCloseListener(FundIndexPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GoBackStack.goBack(activity);
        activity.dialogUtil.dismissDialog();
    }
}
