package com.elveza.android.fund.fundtrade.activity.trade;

import android.widget.TextView;

/**
 * Fills the redemption page sections in order: bank, then transfer, then other.
 */
class RedemptionTitleUpdater
  implements Runnable
{
  final FundRedemptionNextActivity activity;
  
  RedemptionTitleUpdater(FundRedemptionNextActivity redemptionNextActivity)
  {
    activity = redemptionNextActivity;
  }
  
  public void run()
  {
    activity.bindBankSection();
    // The title and hint are only rewritten when showHqbEntry returns false; the text depends
    // on whether the user has a money-fund account, and the hint is greyed either way.
    if (!activity.showHqbEntry()) {
      if (activity.redeemInfo.hasHqbAccount())
      {
        ((TextView)activity.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.redemption_title)).setText("QDII等特殊基金暂不支持卖出回活期宝");
        ((TextView)activity.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.hqb_info_hint)).setTextColor(activity.getResources().getColor(com.elveza.android.fund.fundtrade.ColorResources.grey_cccccc));
      }
      else
      {
        ((TextView)activity.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.redemption_title)).setText("QDII等特殊基金暂只支持卖出回银行卡");
        ((TextView)activity.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.hqb_info_hint)).setTextColor(activity.getResources().getColor(com.elveza.android.fund.fundtrade.ColorResources.grey_cccccc));
      }
    }
    activity.bindTransferSection();
    activity.bindOtherSection();
  }
}
