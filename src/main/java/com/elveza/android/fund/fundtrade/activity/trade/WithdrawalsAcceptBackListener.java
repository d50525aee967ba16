/*
 * Makes a view act like the system back key on the withdrawal acceptance screen by calling
 * onBackPressed.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;

class WithdrawalsAcceptBackListener
  implements View.OnClickListener
{
  final FundWithdrawalsAcceptActivity activity;
  
  WithdrawalsAcceptBackListener(FundWithdrawalsAcceptActivity withdrawalsAcceptActivity)
  {
    activity = withdrawalsAcceptActivity;
  }
  
  public void onClick(View v)
  {
    activity.onBackPressed();
  }
}
