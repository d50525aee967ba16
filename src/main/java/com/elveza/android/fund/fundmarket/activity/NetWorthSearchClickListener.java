/*
 * Opens fund search from the net-worth screen. Rapid repeat taps are ignored. Otherwise the tap is
 * logged, the activity calls setGoBack, and FundSearchActivity starts without expecting a result.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.logevent.ClickEventLogger;

class NetWorthSearchClickListener implements View.OnClickListener {
    final FundMarketNetWorthActivity activity;

    NetWorthSearchClickListener(FundMarketNetWorthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isRapidClick()) {
            return;
        }

        ClickEventLogger.logEventOld(activity, "estimate.nav.search");
        activity.setGoBack();
        Intent intent = new Intent(activity, FundSearchActivity.class);
        activity.startActivity(intent);
    }
}
