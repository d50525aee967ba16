/*
 * Opens the fund filter screen for a result, tagged with a from_type extra of estimate.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class EstimateSelectNavListener implements View.OnClickListener {
    final FundMarketEstimateActivity activity;

    EstimateSelectNavListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FundSelectedActivity.class);
        intent.putExtra("from_type", "estimate");
        // Request code 100 identifies this launch; the filter screen's done button also sets
        // result code 100.
        activity.startActivityForResult(intent, 100);
        ClickEventLogger.logEventOld(activity, "estimate.nav.choice");
    }
}
