/*
 * Dialog button handler in the second SMS step that may switch the pay channel, goes back one
 * screen and then closes the dialog.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;

import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.util.backstack.GoBackStack;

class PayChannelConfirmListener implements DialogInterface.OnClickListener {
    final VerifySmsStep2 step;

    PayChannelConfirmListener(VerifySmsStep2 step2) {
        step = step2;
    }

    public void onClick(DialogInterface dialog, int i) {
        OpenAccountBankInfo bankInfo = (OpenAccountBankInfo) step.getIntent().getSerializableExtra("OpenAccountBankInfo");
        // Reads the OpenAccountBankInfo extra passed to this screen and switches channel only when
        // it offers more than one.
        if (bankInfo.hasMultiplePayChannels()) {
            bankInfo.changeSelectedPayChannel();
        }
        GoBackStack.goBack(step);
        step.dialogUtil.dismissDialog();
    }
}
