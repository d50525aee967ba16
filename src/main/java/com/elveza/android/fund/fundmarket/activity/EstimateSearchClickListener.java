/*
 * Logs the search tap, records a go-back point on the activity, then opens the fund search screen.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class EstimateSearchClickListener implements View.OnClickListener {
    final FundMarketEstimateActivity activity;

    EstimateSearchClickListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logging comes first, so the event is recorded even if starting the screen fails.
        ClickEventLogger.logEventOld(activity, "estimate.nav.search");
        activity.setGoBack();
        Intent intent = new Intent(activity, FundSearchActivity.class);
        activity.startActivity(intent);
    }
}
