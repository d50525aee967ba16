/*
 * Fills the discount texts. The title is set and made visible only when it is not blank, and the
 * content is set whenever it is non-null, even if empty. Nothing here hides the title view again.
 */
package com.elveza.android.fund.fundtrade.activity.trade;
import android.view.View;

class PurchaseTextRunnable
  implements Runnable
{
  final FundPurchaseActivity activity;
  final String title;
  final String content;
  
  PurchaseTextRunnable(FundPurchaseActivity purchaseActivity, String titleText, String contentText)
  {
    activity = purchaseActivity;title = titleText;content = contentText;
  }
  
  public void run()
  {
    if ((title != null) && (!title.trim().equals("")))
    {
      activity.hqbDiscountText.setVisibility(View.VISIBLE);
      activity.hqbDiscountText.setText(title);
    }
    if (content != null) {
      activity.bankCardDiscountText.setText(content);
    }
  }
}
