/*
 * Click listener that opens the help center page in the ad activity.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.url.ApiUrls;

// 使用帮助点击监听
class HelpCenterClickListener implements View.OnClickListener {
    final FundIndexPurchasePayActivity activity;

    HelpCenterClickListener(FundIndexPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setGoBack();
        Intent intent = new Intent();
        intent.setClassName(activity,
                "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "帮助中心");
        // Adds the app version, os=android and the current time in milliseconds, so every request
        // URL differs.
        intent.putExtra("url", ApiUrls.helpUrl + "m/q_489.html?version="
                +
                AppUtils.getVersionName(activity) + "&os=android&random="
                + System.currentTimeMillis());
        // Extras html5type 6 and style 11 are read by the target activity.
        intent.putExtra("style", 11);
        activity.startActivity(intent);
    }
}
