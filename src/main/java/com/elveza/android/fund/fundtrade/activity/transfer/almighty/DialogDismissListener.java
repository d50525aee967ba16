/*
 * Dismisses the buy activity's current dialog through its dialogUtil when a dialog button is
 * pressed, and takes no other action.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
    DialogDismissListener(FundTransferAlmightBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialogUtil.dismissDialog();
    }

    final FundTransferAlmightBuyActivity activity;
}
