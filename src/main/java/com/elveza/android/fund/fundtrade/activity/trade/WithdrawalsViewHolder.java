/*
 * Holds the row views of one withdrawal item; WithdrawalsAdapter fills these fields after
 * inflating a row and stores the holder as the row's tag.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.widget.TextView;

class WithdrawalsViewHolder
{
  TextView nameView;
  TextView codeView;
  TextView businessTypeView;
  TextView moneyView;
  TextView shareView;
  TextView handleView;
  final FundWithdrawalsActivity activity;
  
  WithdrawalsViewHolder(FundWithdrawalsActivity withdrawalsActivity)
  {
    activity = withdrawalsActivity;
  }
}
