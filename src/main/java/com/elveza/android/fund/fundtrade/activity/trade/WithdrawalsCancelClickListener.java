/*
 * Shows a progress dialog, then starts the detail request for the order at the captured position;
 * the order is taken from activity.withdrawalList at click time, not at bind time.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;

import com.elveza.android.fund.bean.fundtrade.FundWithdrawalsData;

class WithdrawalsCancelClickListener
  implements View.OnClickListener
{
  final WithdrawalsAdapter adapter;
  final int position;
  
  WithdrawalsCancelClickListener(WithdrawalsAdapter withdrawalsAdapter, int itemPosition)
  {
    adapter = withdrawalsAdapter;position = itemPosition;
  }
  
  public void onClick(View v)
  {
    adapter.activity.showProgressDialog("正在获取数据...");
    adapter.activity.dataManager.createDetailRequest(adapter.activity.withdrawalList.get(position));
  }
}
