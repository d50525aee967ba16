package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

/**
 * Dialog button that closes the helper's dialog.
 */
class RelevanceCloseListener
  implements DialogInterface.OnClickListener
{
  final FundOpenAccountRelevanceBankCardActivity activity;

  RelevanceCloseListener(FundOpenAccountRelevanceBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.dialogHelper.dismissDialog();
  }
}
