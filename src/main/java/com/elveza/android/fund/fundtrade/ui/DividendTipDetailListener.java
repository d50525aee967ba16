/*
 * Listener for the second button of the dividend tip; it opens the help page through the owner and
 * then closes the tip in the same way as the first button.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.DialogInterface;

class DividendTipDetailListener implements android.content.DialogInterface.OnClickListener {

    DividendTipDetailListener(FundMoreDialog moreDialog) {
        owner = moreDialog;
    }

    final FundMoreDialog owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The help activity is started before the tip is cancelled and dismissed.
        owner.openHelpPage();
        owner.dialogHelper.cancelDialog(owner.tipDialog);
        owner.tipDialog.dismiss();
    }
}
