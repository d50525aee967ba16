/*
 * Opens the help center in FundAdActivity, which is named by a class-name string, after calling
 * setGoBack on the purchase page. The intent carries html5type 6, style 11, a title and a URL
 * built from ApiUrls.helpUrl.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.url.ApiUrls;

class HelpClickListener implements View.OnClickListener {
    final FundFixedFundPurchaseNextActivity activity;

    HelpClickListener(FundFixedFundPurchaseNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setGoBack();
        // 在web view中显示
        Intent intent = new Intent();
        intent.setClassName(activity,
                "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "帮助中心");
        // The query adds the app version name, os=android and the current time in milliseconds as
        // random. As a result, two clicks a millisecond or more apart request different URLs.
        intent.putExtra("url", ApiUrls.helpUrl + "m/q_489.html?version="
                + AppUtils.getVersionName(activity) + "&os=android&random="
                + System.currentTimeMillis());
        intent.putExtra("style", 11);
        activity.startActivity(intent);
    }
}
