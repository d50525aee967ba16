/*
 * Shows a load-error message through the activity's dialog helper; a non-null but empty message is
 * replaced with a default retry prompt, and anything else is shown as given.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

class LoadErrorRunnable
  implements Runnable
{
  final FundRedemptionNextActivity activity;
  final String message;
  
  LoadErrorRunnable(FundRedemptionNextActivity redemptionNextActivity, String errorMessage)
  {
    activity = redemptionNextActivity;message = errorMessage;
  }
  
  public void run()
  {
    activity.dialogUtil.showMessage(
      (message != null) && (message.length() <= 0) ? "数据加载失败，请稍后重试" : message);
  }
}
