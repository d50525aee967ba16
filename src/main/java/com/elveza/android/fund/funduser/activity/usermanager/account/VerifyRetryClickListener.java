/*
 * Retry button of the verify-failure dialog: it cancels the dialog, switches to another pay
 * channel when there is more than one, and submits the bank card again.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class VerifyRetryClickListener implements DialogInterface.OnClickListener {
    final VerifyFailureHandler handler;

    VerifyRetryClickListener(VerifyFailureHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (handler.activity.openAccountBankInfo.hasMultiplePayChannels()) {
            handler.activity.openAccountBankInfo.changeSelectedPayChannel();
        }

        handler.activity.submitBankCard();
    }
}
