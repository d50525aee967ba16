/*
 * Closes the alert that FundBuyClickListener raises when a fund's Sg and Rg flags are both false,
 * through the shared dialog helper.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.content.DialogInterface;

class BuyWarningDialogListener implements DialogInterface.OnClickListener {
    final FundBuyClickListener parent;

    BuyWarningDialogListener(FundBuyClickListener par) {
        parent = par;
    }

    public void onClick(DialogInterface dialog, int which) {
        parent.scrollView.dialogHelper.dismissDialog();
    }
}
