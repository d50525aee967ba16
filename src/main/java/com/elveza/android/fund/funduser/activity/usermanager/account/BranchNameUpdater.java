/*
 * Writes the current branch name from bankBranchInfo into bankBranchView. As a Runnable, it can be
 * posted so that the view change runs on the UI thread.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

class BranchNameUpdater
  implements Runnable
{
  final FundBankCardManagementDetailActivity activity;

  BranchNameUpdater(FundBankCardManagementDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.bankBranchView.setText(this.activity.bankBranchInfo.getBranchName());
  }
}
