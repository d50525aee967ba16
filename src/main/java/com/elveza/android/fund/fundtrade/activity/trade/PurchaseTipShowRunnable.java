/*
 * Shows the fixed-open tip layout with the given text; null or whitespace-only text leaves the
 * layout and its text unchanged.
 */
package com.elveza.android.fund.fundtrade.activity.trade;
import android.view.View;

class PurchaseTipShowRunnable
  implements Runnable
{
  final FundPurchaseActivity activity;
  final String text;
  
  PurchaseTipShowRunnable(FundPurchaseActivity purchaseActivity, String tipText)
  {
    activity = purchaseActivity;text = tipText;
  }
  
  public void run()
  {
    if ((text != null) && (!text.trim().equals("")))
    {
      activity.fixedOpenLayout.setVisibility(View.VISIBLE);
      activity.fixedOpenText.setText(text);
    }
  }
}
