/*
 * Clicking the bound view calls the purchase activity's setGoBack, then opens the help centre page
 * in the shared in-app web activity.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.url.ApiUrls;

class PurchaseHelpCenterClickListener implements View.OnClickListener {
    final FundIndexPurchaseActivity activity;

    PurchaseHelpCenterClickListener(FundIndexPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The return target is pushed before the help page starts.
        activity.setGoBack();
        Intent helpIntent = new Intent();
        helpIntent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        helpIntent.putExtra("html5type", 6);
        helpIntent.putExtra("title", "帮助中心");
        // The URL carries the app version, the OS and the current time in milliseconds as random,
        // so each click builds a different URL.
        helpIntent.putExtra(
                "url",
                ApiUrls.helpUrl + "m/q_489.html?version=" + AppUtils.getVersionName(activity) + "&os=android&random="
                        + System.currentTimeMillis());
        helpIntent.putExtra("style", 17);
        activity.startActivity(helpIntent);
    }
}
