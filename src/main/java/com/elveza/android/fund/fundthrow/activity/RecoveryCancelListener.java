/*
 * Cancel button of the recovery screen. It logs the click, returns result code 222 with success
 * set to false, and closes the screen so the caller's result handler sees the cancellation.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class RecoveryCancelListener implements
        android.view.View.OnClickListener {

    final FundThrowDetailRecoveryActivity activity;

    RecoveryCancelListener(FundThrowDetailRecoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(activity, "jjdt.zdhf.cancel");
        Intent intent = new Intent();
        intent.putExtra("success", false);
        activity.setResult(222, intent);
        activity.finish();
    }
}
