package com.elveza.android.fund.fundtrade.activity.trade;

/**
 * Shows the balance first, then dismisses the progress dialog.
 */
class PurchaseAmountRunnable
  implements Runnable
{
  final FundPurchaseActivity activity;
  final double amount;
  
  PurchaseAmountRunnable(FundPurchaseActivity paramFundPurchaseActivity, double paramDouble)
  {
    activity = paramFundPurchaseActivity;amount = paramDouble;
  }
  
  public void run()
  {
    activity.showAvailableBalance(amount);
    activity.dismissProgress();
  }
}
