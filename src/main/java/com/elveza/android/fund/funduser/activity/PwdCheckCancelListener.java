/*
 * Handles the cancel button of the password-check dialog by dismissing the dialog and making the
 * activity's scroll view visible.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.DialogInterface;
import android.view.View;

class PwdCheckCancelListener implements DialogInterface.OnClickListener {
    final FundPwdCheckActivity activity;

    PwdCheckCancelListener(FundPwdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialogUtil.dismissDialog();
        activity.scrollView.setVisibility(View.VISIBLE);
    }
}
