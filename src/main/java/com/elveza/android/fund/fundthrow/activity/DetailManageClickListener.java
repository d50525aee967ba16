/*
 * Click handler for the manage action on the plan detail screen. It logs the event, then asks the
 * activity to show its operations dialog through showOperateDialog.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class DetailManageClickListener implements android.view.View.OnClickListener {
    final FundThrowDetailProductActivity activity;

    DetailManageClickListener(FundThrowDetailProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 日志
        ClickEventLogger.logEventOld(activity, "jjdt.xq.manage");
        activity.showOperateDialog();
    }

}
