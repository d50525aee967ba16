/*
 * Click handler that starts plan termination. It requests a new token, opens
 * FundThrowTerminatePwdActivity with the plan under the plan extra and closes the dialog. It
 * matches DetailTerminateClickListener step for step, but also logs the terminate event once the
 * dialog is closed.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.fundthrow.ui.ThrowDialogHelper;
import com.elveza.android.logevent.ClickEventLogger;

class DetailTerminateConfirmListener implements android.view.View.OnClickListener {
    final FundThrowDetailProductActivity activity;
    final ThrowDialogHelper dialog;

    DetailTerminateConfirmListener(FundThrowDetailProductActivity activity, ThrowDialogHelper dialogHelper) {
        this.activity = activity;
        dialog = dialogHelper;
    }

    @Override
    public void onClick(View v) {
        activity.requestNewCToken();
        Intent intent = new Intent(activity, FundThrowTerminatePwdActivity.class);
        intent.putExtra("plan", activity.planDetail);
        activity.startActivity(intent);
        dialog.dismissDialog();
        // 日志
        ClickEventLogger.logEventOld(activity, "jjdt.jmanage.terminate");
    }
}
