package com.elveza.android.fund.indexpalm.ui;

import android.content.DialogInterface;

/**
 * Closes the alert that FundSellClickListener shows when a fund's Sh flag is false, through the
 * shared dialog helper.
 */
class SellWarningDialogListener implements DialogInterface.OnClickListener {
    final FundSellClickListener parent;

    SellWarningDialogListener(FundSellClickListener par) {
        parent = par;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.scrollView.dialogHelper.dismissDialog();
    }
}
