package com.elveza.android.fund.indexpalm.ui;

import android.content.DialogInterface;

/**
 * Closes the alert that FundRegularClickListener shows when a fund's Dt flag is false, through the
 * shared dialog helper.
 */
class RegularWarningDialogListener implements DialogInterface.OnClickListener {
    final FundRegularClickListener parent;

    RegularWarningDialogListener(FundRegularClickListener par) {
        parent = par;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.scrollView.dialogHelper.dismissDialog();
    }
}
