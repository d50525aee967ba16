/*
 * Dialog cancel handler that cancels the dialog, then sets recoveryView back to checked through
 * setCheck(true).
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;

class DetailCheckCancelListener implements android.content.DialogInterface.OnClickListener {
    final FundThrowDetailProductActivity activity;

    DetailCheckCancelListener(FundThrowDetailProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.recoveryView.setCheck(true);
    }
}
