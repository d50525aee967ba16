package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;

class HideLoadingListener implements DialogInterface.OnClickListener {
    final FundLoginActivity activity;

    HideLoadingListener(FundLoginActivity fundLoginActivity) {
        activity = fundLoginActivity;
    }

    /**
     * Dismisses the shared dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
        activity.dialogUtil.dismissDialog();
    }
}
