/*
 * Click handler for the recover entry of the operations dialog. After requesting a new token, it
 * opens FundThrowRecoverPwdActivity with the plan under the plan extra and closes the dialog.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.fundthrow.ui.ThrowDialogHelper;
import com.elveza.android.logevent.ClickEventLogger;

class DetailRecoverClickListener implements android.view.View.OnClickListener {
    final FundThrowDetailProductActivity activity;
    final ThrowDialogHelper dialog;

    DetailRecoverClickListener(FundThrowDetailProductActivity activity, ThrowDialogHelper dialogHelper) {
        this.activity = activity;
        dialog = dialogHelper;
    }

    @Override
    public void onClick(View v) {
        activity.requestNewCToken();
        Intent intent = new Intent(activity, FundThrowRecoverPwdActivity.class);
        intent.putExtra("plan", activity.planDetail);
        activity.startActivity(intent);
        // The dialog is dismissed after startActivity and the event is logged last. A launch that
        // throws therefore leaves the dialog open and logs nothing.
        dialog.dismissDialog();
        // 日志
        ClickEventLogger.logEventOld(activity, "jjdt.tmanage.recover");
    }
}
