/*
 * Calls setGoBack first, then opens a fixed help centre page in the in-app web activity from the
 * redemption result screen. Unlike the purchase help link, its URL adds no version or time
 * parameters.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.view.View;

class RedemptionHelpClickListener
  implements View.OnClickListener
{
  final FundRedemptionResultActivity activity;
  
  RedemptionHelpClickListener(FundRedemptionResultActivity redemptionResultActivity)
  {
    activity = redemptionResultActivity;
  }
  
  public void onClick(View v)
  {
    activity.setGoBack();
    Intent intent = new Intent();
    intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
    intent.putExtra("html5type", 6);
    intent.putExtra("title", "帮助中心");
    intent.putExtra("url", com.elveza.android.fund.util.url.ApiUrls.helpUrl + "m/q_836.html");
    intent.putExtra("style", 17);
    activity.startActivity(intent);
  }
}
