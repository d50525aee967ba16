/*
 * Shows the available balance passed in at construction, then dismisses the progress indicator; it
 * touches views, so it must run on the UI thread.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

class PurchaseAmountRunnable
  implements Runnable
{
  final FundPurchaseActivity activity;
  final double amount;
  
  PurchaseAmountRunnable(FundPurchaseActivity purchaseActivity, double availableAmount)
  {
    activity = purchaseActivity;amount = availableAmount;
  }
  
  public void run()
  {
    activity.showAvailableBalance(amount);
    activity.dismissProgress();
  }
}
