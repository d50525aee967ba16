/*
 * Hides the fixed-open tip layout, and does nothing if that layout has not been assigned.
 */
package com.elveza.android.fund.fundtrade.activity.trade;
import android.view.View;

class PurchaseTipHideRunnable
  implements Runnable
{
  final FundPurchaseActivity activity;
  
  PurchaseTipHideRunnable(FundPurchaseActivity purchaseActivity)
  {
    activity = purchaseActivity;
  }
  
  public void run()
  {
    if (activity.fixedOpenLayout != null)
    {
      activity.fixedOpenLayout.setVisibility(View.GONE);
    }
  }
}
