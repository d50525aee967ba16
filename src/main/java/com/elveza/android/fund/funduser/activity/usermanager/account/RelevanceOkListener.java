package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

/**
 * Dialog button that closes the helper's dialog.
 */
class RelevanceOkListener
  implements DialogInterface.OnClickListener
{
  final FundOpenAccountRelevanceBankCardActivity activity;

  RelevanceOkListener(FundOpenAccountRelevanceBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.dialogHelper.dismissDialog();
  }
}
