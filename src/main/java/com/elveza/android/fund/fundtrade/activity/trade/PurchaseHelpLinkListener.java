package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;

/**
 * Opens the purchase help page; the timestamp in the URL makes each request unique.
 */
class PurchaseHelpLinkListener
  implements View.OnClickListener
{
  final PurchaseHandler handler;
  
  PurchaseHelpLinkListener(PurchaseHandler paramPurchaseHandler)
  {
    handler = paramPurchaseHandler;
  }
  
  public void onClick(View paramView)
  {
    handler.activity.setGoBack();
    Intent localIntent = new Intent();
    localIntent.setClassName(handler.activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
    localIntent.putExtra("html5type", 6);
    localIntent.putExtra("title", "帮助中心");
    localIntent.putExtra("url", com.elveza.android.fund.util.url.ApiUrls.helpUrl + "m/q_489.html?version=" + AppUtils.getVersionName(handler.activity) + "&os=android&random=" + System.currentTimeMillis());
    
    localIntent.putExtra("style", 17);
    handler.activity.startActivity(localIntent);
  }
}
