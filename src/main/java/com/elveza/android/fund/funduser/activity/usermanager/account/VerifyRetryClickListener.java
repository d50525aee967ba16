package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class VerifyRetryClickListener implements DialogInterface.OnClickListener {
    final VerifyFailureHandler handler;

    VerifyRetryClickListener(VerifyFailureHandler arg1) {
        this.handler = arg1;
    }

    @Override
    public void onClick(DialogInterface arg2, int arg3) {
        // On retry, the pay channel is switched first when the card has more than one, then the
        // card is resubmitted.
        arg2.cancel();
        if (handler.activity.openAccountBankInfo.hasMultiplePayChannels()) {
            handler.activity.openAccountBankInfo.changeSelectedPayChannel();
        }

        handler.activity.submitBankCard();
    }
}
