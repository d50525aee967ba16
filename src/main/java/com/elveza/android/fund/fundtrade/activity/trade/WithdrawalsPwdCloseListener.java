/*
 * Closes the withdrawal password screen by finishing its activity when the attached view is
 * clicked.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;

class WithdrawalsPwdCloseListener
  implements View.OnClickListener
{
  final FundWithdrawalsPwdActivity activity;
  
  WithdrawalsPwdCloseListener(FundWithdrawalsPwdActivity withdrawalsPwdActivity)
  {
    activity = withdrawalsPwdActivity;
  }
  
  public void onClick(View v)
  {
    activity.finish();
  }
}
