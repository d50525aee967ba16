/*
 * Dialog button handler on the login screen that opens the system Settings screen through the
 * standard android.settings.SETTINGS intent action.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;
import android.content.Intent;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final FundLoginActivity activity;

    OpenSettingsListener(FundLoginActivity fundLoginActivity) {
        activity = fundLoginActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.SETTINGS");
        activity.startActivity(intent);
    }
}
