package com.elveza.android.fund.funduser.activity.usermanager.account;

/**
 * Same as RefreshBankCardRunnable; shows the given text through dialogUtil.
 */
final class RefreshBankCardAltRunnable implements Runnable {
    final FundBankCardManagementActivity activity;
    final String text;

    RefreshBankCardAltRunnable(FundBankCardManagementActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.dialogUtil.showMessage(text);
    }
}
