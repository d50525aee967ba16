/*
 * Handles the confirm button of a dialog by moving the purchase on to the password page through
 * goToPwdPage.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.DialogInterface;

class ProceedClickListener implements DialogInterface.OnClickListener {
    final FundThrowPurchaseActivity activity;

    ProceedClickListener(FundThrowPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goToPwdPage();
    }
}
