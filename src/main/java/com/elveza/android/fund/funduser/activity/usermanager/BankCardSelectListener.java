/*
 * Dialog button handler that closes the second SMS step's dialog, puts its bank card number in
 * CardConstants.newBankCardNo and goes back to the screen that began the card flow.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;

import com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardManagementActivity;
import com.elveza.android.fund.funduser.activity.usermanager.changecard.FundSelectNewBankCardActivity;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.backstack.GoBackStack;

class BankCardSelectListener implements DialogInterface.OnClickListener {
    final VerifySmsStep2 step;

    BankCardSelectListener(VerifySmsStep2 step2) {
        step = step2;
    }

    public void onClick(DialogInterface dialog, int i) {
        step.dialogUtil.dismissDialog();
        CardConstants.newBankCardNo = step.bankCardNo;
        // If preferences hold fromSelectNewBankCard as true, it first commits endAddBankCard as
        // true and returns to the new-card selection screen; otherwise it returns to card
        // management.
        if (PrefsHelper.getPreferences(step).getBoolean("fromSelectNewBankCard", false)) {
            PrefsHelper.getPreferences(step).edit().putBoolean("endAddBankCard", true).commit();
            GoBackStack.goBackToClass(step, FundSelectNewBankCardActivity.class);
            return;
        }
        GoBackStack.goBackToClass(step, FundBankCardManagementActivity.class);
    }
}
