/*
 * Requests the user's risk level only when the shared cache has no "mRiskName" entry and
 * activity.riskLoading is false.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import com.elveza.android.fund.util.AppDataCache;

class PurchaseRiskCheckRunnable
  implements Runnable
{
  final FundPurchaseActivity activity;
  
  PurchaseRiskCheckRunnable(FundPurchaseActivity purchaseActivity)
  {
    activity = purchaseActivity;
  }
  
  public void run()
  {
    if ((AppDataCache.getInstance().getCache().get("mRiskName") == null) && (!activity.riskLoading)) {
      activity.requestRiskLevel();
    }
  }
}
