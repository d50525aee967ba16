/*
 * Click handler on the appoint-sell result screen that goes back through the activity stack to one
 * of two screens, chosen by an intent flag.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

import com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity;
import com.elveza.android.fund.util.ActivityNavigator;

class AppointSellResultClickListener implements View.OnClickListener{
    final FundFixedFundAppointSellResultActivity activity;

    AppointSellResultClickListener(FundFixedFundAppointSellResultActivity activity) {
    	this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        boolean hold;
        // A missing "hold" extra reads as false, so the fixed home activity is the target unless
        // the caller set it to true.
        hold = activity.getIntent().getBooleanExtra("hold", false);
        if (hold) {
            ActivityNavigator.goBackToClass(activity, FundHoldDetailActivity.class);
        } else {
            ActivityNavigator.goBackToClass(activity, FundFixedHomeActivity.class);
        }
    }
}
