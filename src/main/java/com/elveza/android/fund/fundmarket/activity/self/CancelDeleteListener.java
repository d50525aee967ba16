/*
 * Negative button of the delete confirmation dialog; it only cancels the dialog, so the list and
 * stored funds stay unchanged.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteConfirmListener owner;

    CancelDeleteListener(DeleteConfirmListener deleteConfirmListener) {
        owner = deleteConfirmListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
