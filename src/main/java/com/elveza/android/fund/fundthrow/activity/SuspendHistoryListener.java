/*
 * Opens the historical deduction list from the suspend screen, passing the activity's
 * businessSerialNo under the BusinSerialNo extra. setGoBack runs before the new screen starts.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

class SuspendHistoryListener implements
        android.view.View.OnClickListener {

    final FundThrowDetailSuspendActivity activity;

    SuspendHistoryListener(FundThrowDetailSuspendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setGoBack();
        Intent intent = new Intent(activity,
                FundThrowHistoricalDeductionActivity.class);
        intent.putExtra("BusinSerialNo", activity.businessSerialNo);
        activity.startActivity(intent);
    }
}
