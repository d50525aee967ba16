/*
 * Opens the historical deduction list from the terminate screen, passing the activity's
 * businSerialNo under the BusinSerialNo extra. setGoBack runs before the new screen starts.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

class TerminateHistoryListener implements
        android.view.View.OnClickListener {

    final FundThrowDetailTerminateActivity activity;

    TerminateHistoryListener(FundThrowDetailTerminateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setGoBack();
        Intent intent = new Intent(activity,
                FundThrowHistoricalDeductionActivity.class);
        intent.putExtra("BusinSerialNo", activity.businSerialNo);
        activity.startActivity(intent);
    }
}
