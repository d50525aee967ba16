/*
 * Handles the confirm button of the account-setting dialog. It sets the activity's static
 * gestureChecked flag, logs the account out, trims GoBackStack to one entry and then navigates
 * back, in that order.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;

class AccountSettingConfirmListener implements DialogInterface.OnClickListener {
    final FundTradeAccountSettingActivity activity;

    AccountSettingConfirmListener(FundTradeAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FundTradeAccountSettingActivity.gestureChecked = true;
        AccountManager.logout(activity,true);
        GoBackStack.resizeStack(1);
        GoBackStack.goBack(activity);
    }
}
