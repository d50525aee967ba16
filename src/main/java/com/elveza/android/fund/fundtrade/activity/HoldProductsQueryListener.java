/*
 * On click, logs the "jjcp.nav.query" event, pushes a go-back entry on the activity and opens
 * FundAdActivity with html5type 4.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

/**
 * @Title: HoldProductsQueryListener
 * @Package com.elveza.android.fund.fundtrade.activity
 */
class HoldProductsQueryListener implements View.OnClickListener {

    final FundMyHoldProductsActivity activity;

    HoldProductsQueryListener(FundMyHoldProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogEventUtil.sendLog(activity, "jjcp.nav.query");
        activity.pushGoBackEntry();
        Intent intent = new Intent();
        // The target activity is named by a string, so this package needs no compile-time
        // reference to its class.
        intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 4);
        activity.startActivity(intent);
    }
}
