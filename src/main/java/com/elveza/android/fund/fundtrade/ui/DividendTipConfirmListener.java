/*
 * Listener for the first button of the dividend tip that FundMoreDialog.showDividendTip builds; it
 * only hands the tip to the owner's DialogManager to cancel and then dismisses it.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.DialogInterface;

class DividendTipConfirmListener implements android.content.DialogInterface.OnClickListener {
    DividendTipConfirmListener(FundMoreDialog moreDialog) {
        owner = moreDialog;
    }

    final FundMoreDialog owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dialogHelper is never null here, because showDividendTip creates it before it builds
        // this listener.
        owner.dialogHelper.cancelDialog(owner.tipDialog);
        owner.tipDialog.dismiss();
    }
}
