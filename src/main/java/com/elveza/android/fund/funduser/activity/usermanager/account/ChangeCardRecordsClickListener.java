/*
 * Logs the click, then opens the change-card records screen with the activity's change-card count
 * under the extra key ChangeCardCount.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.funduser.activity.usermanager.changecard.FundChangeCardRecordsActivity;
import com.elveza.android.logevent.ClickEventLogger;

final class ChangeCardRecordsClickListener implements View.OnClickListener {
    final FundBankCardManagementActivity activity;
    
    ChangeCardRecordsClickListener(FundBankCardManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(activity, "bk.sy.add");
        activity.setGoBack();
        Intent intent = new Intent(activity, FundChangeCardRecordsActivity.class);
        // The count is read when clicked, so the records screen gets the activity's current value.
        intent.putExtra("ChangeCardCount", activity.changeCardCount);
        activity.startActivity(intent);
    }
}
