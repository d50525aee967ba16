/*
 * Dialog button handler on the login screen that records the hint time through saveWapHintTime and
 * then runs validation and login again.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;

class RetryLoginListener implements DialogInterface.OnClickListener {
    final FundLoginActivity activity;

    RetryLoginListener(FundLoginActivity fundLoginActivity) {
        activity = fundLoginActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.saveWapHintTime();
        activity.validateAndLogin();
    }
}
