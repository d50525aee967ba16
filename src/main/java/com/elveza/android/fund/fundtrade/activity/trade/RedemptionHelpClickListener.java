package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.view.View;

/**
 * Opens the help-centre page in the ad web activity.
 */
class RedemptionHelpClickListener
  implements View.OnClickListener
{
  final FundRedemptionResultActivity activity;
  
  RedemptionHelpClickListener(FundRedemptionResultActivity paramFundRedemptionResultActivity)
  {
    activity = paramFundRedemptionResultActivity;
  }
  
  public void onClick(View paramView)
  {
    // setGoBack is called before the intent is launched so the back stack knows where to return.
    activity.setGoBack();
    Intent localIntent = new Intent();
    // The target is named by a string, so renaming that activity breaks this only at run time.
    localIntent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
    localIntent.putExtra("html5type", 6);
    localIntent.putExtra("title", "帮助中心");
    localIntent.putExtra("url", com.elveza.android.fund.util.url.ApiUrls.helpUrl + "m/q_836.html");
    localIntent.putExtra("style", 17);
    activity.startActivity(localIntent);
  }
}
