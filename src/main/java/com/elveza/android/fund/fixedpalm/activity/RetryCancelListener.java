/*
 * Retry button for NextClickListener's load-failure dialog: it cancels the dialog, then restarts
 * each load that is still incomplete, the cash-fund data through onDownloadComplete and the bank
 * list through a new cToken request.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.DialogInterface;

class RetryCancelListener implements DialogInterface.OnClickListener {
    final NextClickListener owner;

    RetryCancelListener(NextClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The two checks are independent, so when both loads are missing, showProgress is called
        // twice and both loads start.
        if (!owner.activity.hqbLoaded) {
            owner.activity.showProgress();
            owner.activity.onDownloadComplete();
        }
        if (!owner.activity.bankListLoaded) {
            owner.activity.showProgress();
            owner.activity.requestNewCToken();
        }
    }
}
