package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

import com.elveza.android.fund.util.ActivityNavigator;

/**
 * Closes the branch-validation screen with result code 1, and no data, when the dialog button is
 * pressed.
 */
final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final FundBankBranchValidateActivity activity;

    ConfirmDialogClickListener(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before goBack so the caller receives this result.
        activity.setResult(1);
        ActivityNavigator.goBack(activity);
    }

}
