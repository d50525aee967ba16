/*
 * Rebuilds the purchase screen's fund list on any message: msg.what is not read, a new
 * FundPurchaseAdapter is attached, and filterFunds runs after it.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.os.Handler;
import android.os.Message;

class PurchaseAdapterHandler
  extends Handler
{
  final FundPurchaseActivity activity;
  
  PurchaseAdapterHandler(FundPurchaseActivity purchaseActivity)
  {
    activity = purchaseActivity;
  }
  
  public void handleMessage(Message msg)
  {
    activity.adapter = new FundPurchaseAdapter(activity);
    activity.fundListView.setAdapter(activity.adapter);
    activity.filterFunds();
    super.handleMessage(msg);
  }
}
