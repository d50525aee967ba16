package com.elveza.android.fund.fundtrade.activity.trade;
import android.view.View;

/**
 * A blank title leaves the discount view as it was, while a null content leaves the bank text
 * unchanged.
 */
class PurchaseTextRunnable
  implements Runnable
{
  final FundPurchaseActivity activity;
  final String title;
  final String content;
  
  PurchaseTextRunnable(FundPurchaseActivity paramFundPurchaseActivity, String paramString1, String paramString2)
  {
    activity = paramFundPurchaseActivity;title = paramString1;content = paramString2;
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
