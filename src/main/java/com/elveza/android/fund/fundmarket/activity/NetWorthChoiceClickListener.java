/*
 * Opens fund selection from the net-worth screen. Rapid repeat taps are dropped. Otherwise it
 * starts FundSelectedActivity for a result with request code 100 and a "net" origin extra, then
 * logs the tap.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.logevent.ClickEventLogger;

class NetWorthChoiceClickListener implements View.OnClickListener {
    final FundMarketNetWorthActivity activity;

    NetWorthChoiceClickListener(FundMarketNetWorthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isRapidClick()) {
            return;
        }

        Intent intent = new Intent(activity, FundSelectedActivity.class);
        intent.putExtra("from_type", "net");
        activity.startActivityForResult(intent, 100);
        ClickEventLogger.logEventOld(activity, "net.nav.choice");
    }
}
