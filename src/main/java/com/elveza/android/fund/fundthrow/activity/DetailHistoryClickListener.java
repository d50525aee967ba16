/*
 * Click handler on the plan detail screen that calls setGoBack. It then opens
 * FundThrowHistoricalDeductionActivity with activity.serialNo under the BusinSerialNo extra key.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

class DetailHistoryClickListener implements View.OnClickListener {
    final FundThrowDetailActivity activity;

    DetailHistoryClickListener(FundThrowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setGoBack();
        Intent intent = new Intent(activity, FundThrowHistoricalDeductionActivity.class);
        intent.putExtra("BusinSerialNo", activity.serialNo);
        activity.startActivity(intent);
    }
}
