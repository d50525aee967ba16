/*
 * Opens the help centre web page by calling setGoBack on the modify activity and then starting an
 * activity named by class string with the page extras.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.url.ApiUrls;

/**
 * 实现功能：打开帮助中心
 */
class HelpCenterClickListener implements View.OnClickListener {
    final FundThrowModifyActivity activity;

    HelpCenterClickListener(FundThrowModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setGoBack();
        Intent intent = new Intent();
        // The target is given as a string, so renaming that activity class is not caught at
        // compile time.
        intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "帮助中心");
        // The URL carries the app version, the os and the current time in milliseconds as random,
        // so each launch builds a different URL.
        intent.putExtra("url", ApiUrls.helpUrl + "m/q_375.html?" + "version=" + AppUtils.getVersionName(activity) + "&os=android&random=" + System.currentTimeMillis());
        intent.putExtra("style", 11);
        activity.startActivity(intent);
    }
}
