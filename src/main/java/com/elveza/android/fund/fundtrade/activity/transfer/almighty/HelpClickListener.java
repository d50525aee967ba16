/*
 * Opens the help centre page in the ad web activity when the result screen's help view is clicked,
 * after recording the way back with setGoBack.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.url.ApiUrls;

class HelpClickListener implements android.view.View.OnClickListener {
    HelpClickListener(FundTransferAlmightResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setGoBack();
        Intent intentFundAdActivity = new Intent();
        intentFundAdActivity.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        // The target activity reads these extras: the numeric html5type and style values, a title,
        // and a url made of ApiUrls.helpUrl plus a fixed help page path.
        intentFundAdActivity.putExtra("html5type", 6);
        intentFundAdActivity.putExtra("title", "\u5E2E\u52A9\u4E2D\u5FC3");
        intentFundAdActivity.putExtra("url", (new StringBuilder()).append(ApiUrls.helpUrl).append("m/q_839.html").toString());
        intentFundAdActivity.putExtra("style", 17);
        activity.startActivity(intentFundAdActivity);
    }

    final FundTransferAlmightResultActivity activity;
}
