/*
 * Dialog button handler in the second SMS step. It closes the step's dialog through dialogUtil,
 * stores the step's bank card number in the static CardConstants.newBankCardNo, and returns
 * through the back stack to FundBankCardManagementActivity.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;

import com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardManagementActivity;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.backstack.GoBackStack;

class BankCardManagementListener implements DialogInterface.OnClickListener {
    final VerifySmsStep2 step;

    BankCardManagementListener(VerifySmsStep2 step2) {
        step = step2;
    }

    public void onClick(DialogInterface dialog, int i) {
        step.dialogUtil.dismissDialog();
        CardConstants.newBankCardNo = step.bankCardNo;
        GoBackStack.goBackToClass(step, FundBankCardManagementActivity.class);
    }
}
