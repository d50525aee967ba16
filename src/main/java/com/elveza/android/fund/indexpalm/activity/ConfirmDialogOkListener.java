/*
 * Button handler for the dialog that ShowConfirmDialogRunnable shows; it reaches the redeem
 * activity through that runnable and dismisses the dialog through its dialogUtil.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.DialogInterface;

class ConfirmDialogOkListener implements DialogInterface.OnClickListener {
    final ShowConfirmDialogRunnable owner;

    ConfirmDialogOkListener(ShowConfirmDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.dialogUtil.dismissDialog();
    }
}
