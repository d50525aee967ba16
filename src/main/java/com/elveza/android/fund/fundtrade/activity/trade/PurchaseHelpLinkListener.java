/*
 * Calls setGoBack, then opens the help centre page for the purchase hint in the in-app web
 * activity. The URL carries the app version name, the platform and the current time in
 * milliseconds, so each click requests a distinct address.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;

class PurchaseHelpLinkListener
  implements View.OnClickListener
{
  final PurchaseHandler handler;
  
  PurchaseHelpLinkListener(PurchaseHandler purchaseHandler)
  {
    handler = purchaseHandler;
  }
  
  public void onClick(View v)
  {
    handler.activity.setGoBack();
    Intent intent = new Intent();
    intent.setClassName(handler.activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
    intent.putExtra("html5type", 6);
    intent.putExtra("title", "帮助中心");
    intent.putExtra("url", com.elveza.android.fund.util.url.ApiUrls.helpUrl + "m/q_489.html?version=" + AppUtils.getVersionName(handler.activity) + "&os=android&random=" + System.currentTimeMillis());
    
    intent.putExtra("style", 17);
    handler.activity.startActivity(intent);
  }
}
