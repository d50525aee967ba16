/*
 * Closes the account-setting activity's current dialog through its shared dialog helper when the
 * cancel button is pressed, and does nothing else.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.DialogInterface;

class AccountSettingCancelListener implements DialogInterface.OnClickListener {
    final FundTradeAccountSettingActivity activity;

    AccountSettingCancelListener(FundTradeAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialogUtil.dismissDialog();
    }
}
