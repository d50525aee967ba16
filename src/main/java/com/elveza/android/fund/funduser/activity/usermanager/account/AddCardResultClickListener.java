/*
 * Handles the button of the dialog shown after a card is added by choosing the screen to return to
 * from a stored flag. When "fromSelectNewBankCard" is true, it records "endAddBankCard" and
 * returns to the new-card selection screen. Otherwise it returns to card management.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

import com.elveza.android.fund.funduser.activity.usermanager.changecard.FundSelectNewBankCardActivity;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.backstack.GoBackStack;

class AddCardResultClickListener implements DialogInterface.OnClickListener {
    final FundAddCardRelevanceBankCardActivity activity;

    AddCardResultClickListener(FundAddCardRelevanceBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PrefsHelper.getPreferences(this.activity).getBoolean("fromSelectNewBankCard", false)) {
            // commit() writes at once, so the flag is stored before the back navigation starts.
            PrefsHelper.getPreferences(this.activity).edit().putBoolean("endAddBankCard", true).commit();
            this.activity.dialogHelper.dismissDialog();
            GoBackStack.goBackToClass(this.activity, FundSelectNewBankCardActivity.class);
        } else {
            GoBackStack.goBackToClass(this.activity, FundBankCardManagementActivity.class);
            this.activity.dialogHelper.dismissDialog();
        }

    }
}
