/*
 * Click handler for the modify entry of the operations dialog. It opens FundThrowCreateActivity
 * with the current plan under the plan extra, then closes the dialog and logs.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.elveza.android.fund.fundthrow.ui.ThrowDialogHelper;
import com.elveza.android.logevent.ClickEventLogger;

class DetailModifyClickListener implements android.view.View.OnClickListener {
    final FundThrowDetailProductActivity activity;
    final ThrowDialogHelper dialog;

    DetailModifyClickListener(FundThrowDetailProductActivity activity, ThrowDialogHelper dialogHelper) {
        this.activity = activity;
        dialog = dialogHelper;
    }

    @Override
    public void onClick(View v) {
        // A nonzero TriggerFlag blocks the change: a centered short toast reports that the plan is
        // being processed, and the dialog stays open.
        if (activity.planDetail.TriggerFlag != 0) {
            Toast toast = Toast.makeText(activity, "处理中，暂不支持操作", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // requestNewCToken runs before the launch, as it does in the suspend, recover and
            // terminate handlers.
            activity.requestNewCToken();
            Intent intent = new Intent(activity, FundThrowCreateActivity.class);
            intent.putExtra("plan", activity.planDetail);
            activity.startActivity(intent);
            dialog.dismissDialog();
            // 日志
            ClickEventLogger.logEventOld(activity, "jjdt.jmanage.modify");
        }
    }
}
