package com.elveza.android.fund.fundtrade.activity.trade;

/**
 * Shows the fixed-open tip only for text that is not null and not blank, and never hides it.
 */
class PurchaseTipShowRunnable
  implements Runnable
{
  final FundPurchaseActivity activity;
  final String text;
  
  PurchaseTipShowRunnable(FundPurchaseActivity paramFundPurchaseActivity, String paramString)
  {
    activity = paramFundPurchaseActivity;text = paramString;
  }
  
  public void run()
  {
    if ((text != null) && (!text.trim().equals("")))
    {
      activity.fixedOpenLayout.setVisibility(0);
      activity.fixedOpenText.setText(text);
    }
  }
}
