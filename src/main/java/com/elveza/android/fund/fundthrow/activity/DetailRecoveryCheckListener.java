/*
 * Callback for the automatic recovery switch on the plan detail screen. It logs every toggle,
 * whichever way it goes.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;

import com.elveza.android.fund.fundthrow.ui.RecoveryCallback;
import com.elveza.android.logevent.ClickEventLogger;

class DetailRecoveryCheckListener implements RecoveryCallback {
    final FundThrowDetailProductActivity activity;

    DetailRecoveryCheckListener(FundThrowDetailProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecoveryAction(int code, boolean currentState) {
        // 日志
        ClickEventLogger.logEventOld(activity, "jjdt.xq.zdhf");
        // Switching it on stores the code in recoveryRequestCode and opens
        // FundThrowDetailRecoveryActivity for a result with request code 222. Switching it off
        // skips that screen.
        if (currentState)
        {
            activity.recoveryRequestCode = code;
            Intent intent = new Intent(activity, FundThrowDetailRecoveryActivity.class);
            intent.putExtra("plan", activity.planDetail);
            activity.startActivityForResult(intent, 222);
        } else {
            activity.requestClosePlan();// 直接关闭计划的自动恢复状态
        }
    }
}
