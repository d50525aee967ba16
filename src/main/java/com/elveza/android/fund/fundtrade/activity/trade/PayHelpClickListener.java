/*
 * Opens the help center page in the in-app web activity from the pay screen, after calling
 * setGoBack on the pay activity.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.url.ApiUrls;

/**
 * Help button click listener.
 */
class PayHelpClickListener implements View.OnClickListener {
    final FundPurchasePayActivity activity;

    PayHelpClickListener(FundPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setGoBack();
        final Intent intent = new Intent();
        intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "帮助中心");
        // The address carries the app version, the os name, and the current time in milliseconds
        // as random, so each request URL differs.
        intent.putExtra("url", ApiUrls.helpUrl + "m/q_489.html?version=" + AppUtils.getVersionName(activity)
                + "&os=android&random=" + System.currentTimeMillis());
        intent.putExtra("style", 11);
        activity.startActivity(intent);
    }
}
