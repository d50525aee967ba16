/*
 * Click handler that requests a new token, opens FundThrowTerminatePwdActivity with the plan under
 * the plan extra, and closes the operations dialog. It takes the same steps as
 * DetailTerminateConfirmListener but logs no event.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.fundthrow.ui.ThrowDialogHelper;

class DetailTerminateClickListener implements android.view.View.OnClickListener {
    final FundThrowDetailProductActivity activity;
    final ThrowDialogHelper dialog;

    DetailTerminateClickListener(FundThrowDetailProductActivity activity, ThrowDialogHelper dialogHelper) {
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
    }
}
