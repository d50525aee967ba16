/*
 * Refreshes the withdrawal screen after loading by first closing the progress dialog. An empty
 * list hides the title bar and shows the empty-state tip. Otherwise the title is shown, and the
 * adapter is created on the first run and notified on later runs.
 */
package com.elveza.android.fund.fundtrade.activity.trade;
import android.view.View;

class WithdrawalsUpdateRunnable
  implements Runnable
{
  final FundWithdrawalsActivity activity;
  
  WithdrawalsUpdateRunnable(FundWithdrawalsActivity withdrawalsActivity)
  {
    activity = withdrawalsActivity;
  }
  
  public void run()
  {
    activity.closeProgress();
    if (activity.withdrawalList.size() <= 0)
    {
      activity.titleLayout.setVisibility(View.GONE);
      
      activity.showTipView();
    }
    else
    {
      activity.titleLayout.setVisibility(View.VISIBLE);
      
      if (activity.adapter == null)
      {
        activity.adapter = new WithdrawalsAdapter(activity);
        activity.listView.setAdapter(activity.adapter);
      }
      else
      {
        activity.adapter.notifyDataSetChanged();
      }
    }
  }
}
