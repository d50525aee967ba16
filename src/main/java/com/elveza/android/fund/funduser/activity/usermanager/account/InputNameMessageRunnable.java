/*
 * Shows its fixed text through the name and password screen's dialogUtil. As a Runnable, it can be
 * posted to display the message on the UI thread.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

class InputNameMessageRunnable
  implements Runnable
{
  final FundOpenAccountInputNamePasswordActivity activity;
  final String text;

  InputNameMessageRunnable(FundOpenAccountInputNamePasswordActivity activity, String text)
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
