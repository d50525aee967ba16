/*
 * Makes a link inside text that opens the help center page in the in-app web screen. The URL
 * carries the app version, the OS and the current time in milliseconds. The link is drawn in the
 * pay-way color with no underline. setGoBack runs before the new screen is started.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.url.ApiUrls;

class HelpLinkSpan extends ClickableSpan {
    final FundThrowSelectBankListActivity activity;

    HelpLinkSpan(FundThrowSelectBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.setGoBack();
        Intent intent = new Intent();
        intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "帮助中心");
        // The timestamp makes each click build a different URL.
        intent.putExtra("url", ApiUrls.helpUrl + "m/q_489.html" + "?version=" + AppUtils.getVersionName(activity) + "&os=android" + "&random=" + System.currentTimeMillis());
        intent.putExtra("style", 0x11);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(activity.getResources().getColor(ColorResourceIds.fund_select_pay_way));
        // ClickableSpan underlines by default, so the underline is turned off here.
        ds.setUnderlineText(false);
    }
}
