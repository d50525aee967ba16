/*
 * Opens the help center page from the fixed pay screen: calls setGoBack on the activity, then
 * starts a web-page activity by class name with title, style and html5type extras.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.url.ApiUrls;

class HelpCenterClickListener implements View.OnClickListener {
    final FundFixedPayActivity activity;
    
    HelpCenterClickListener(FundFixedPayActivity activity){
    	this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.setGoBack();
        Intent itent = new Intent();
        itent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        itent.putExtra("html5type", 6);
        itent.putExtra("title", "帮助中心");
        // The URL carries the app version name, the OS and the current time in milliseconds as
        // random, so each request URL differs.
        itent.putExtra("url",
                ApiUrls.helpUrl + "m/q_489.html?version=" + AppUtils.getVersionName(activity)
                        + "&os=android&random=" + System.currentTimeMillis());
        itent.putExtra("style", 11);
        activity.startActivity(itent);
    }
}
