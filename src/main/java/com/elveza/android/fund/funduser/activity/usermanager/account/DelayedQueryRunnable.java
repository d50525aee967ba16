/*
 * Shows a fixed text through the bank card list activity's dialogUtil. As a Runnable, it can be
 * posted so the message appears on the UI thread.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

class DelayedQueryRunnable
  implements Runnable
{
  final FundOpenAccountBankCardListActivity activity;
  final String text;

  DelayedQueryRunnable(FundOpenAccountBankCardListActivity activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void run()
  {
    this.activity.dialogUtil.showMessage(this.text);
  }
}
