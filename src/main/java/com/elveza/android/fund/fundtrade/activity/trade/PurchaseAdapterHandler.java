package com.elveza.android.fund.fundtrade.activity.trade;

import android.os.Handler;
import android.os.Message;

/**
 * Any message rebuilds the fund adapter and then refilters, so the filter always runs against the
 * new adapter.
 */
class PurchaseAdapterHandler
  extends Handler
{
  final FundPurchaseActivity activity;
  
  PurchaseAdapterHandler(FundPurchaseActivity paramFundPurchaseActivity)
  {
    activity = paramFundPurchaseActivity;
  }
  
  public void handleMessage(Message paramMessage)
  {
    activity.adapter = new FundPurchaseAdapter(activity);
    activity.fundListView.setAdapter(activity.adapter);
    activity.filterFunds();
    super.handleMessage(paramMessage);
  }
}
