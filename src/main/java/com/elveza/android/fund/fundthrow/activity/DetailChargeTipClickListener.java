/*
 * Click handler on the plan detail screen. It logs a tip event and shows an alert with the plan's
 * ChargeDateTip text and a single acknowledge button whose listener is null.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.logevent.ClickEventLogger;

class DetailChargeTipClickListener implements android.view.View.OnClickListener {
    final FundThrowDetailProductActivity activity;

    DetailChargeTipClickListener(FundThrowDetailProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(activity, "jjdt.xq.tip");
        DialogManager dialog = new DialogManager(activity);
        dialog.showAlertDialog(null, activity.planDetail.ChargeDateTip, "知道了", null).show();
    }
}
