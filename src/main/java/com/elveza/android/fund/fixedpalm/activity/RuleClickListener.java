/*
 * Logs a click event, calls setGoBack on the purchase page, then opens FundAdActivity by class
 * name to show the trading and earnings rules page.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;

class RuleClickListener implements View.OnClickListener {
    final FundFixedFundPurchaseNextActivity activity;

    RuleClickListener(FundFixedFundPurchaseNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(activity, "dqb.buy.zf.rule");
        activity.setGoBack();
        // 在web view中显示
        Intent intent = new Intent();
        intent.setClassName(activity,
                "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "定期宝交易、收益规则");
        intent.putExtra("url", ApiUrls.dqbRuleUrl);
        // The extras match HelpClickListener's except for style 10 instead of 11 and a fixed
        // ApiUrls.dqbRuleUrl with no version or random query added.
        intent.putExtra("style", 10);
        activity.startActivity(intent);
    }
}
