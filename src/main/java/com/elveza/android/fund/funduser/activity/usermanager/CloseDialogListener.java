/*
 * Login-screen dialog button handler that closes the dialog through the activity's dialogUtil
 * helper rather than the clicked DialogInterface.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final FundLoginActivity activity;

    CloseDialogListener(FundLoginActivity fundLoginActivity) {
        activity = fundLoginActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.dialogUtil.dismissDialog();
    }
}
