package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog it belongs to.
 */
class DetailCloseListener
  implements DialogInterface.OnClickListener
{
  final FundBankCardManagementDetailActivity activity;

  DetailCloseListener(FundBankCardManagementDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // A null dialog is ignored.
    if (dialog != null)
      dialog.dismiss();
  }
}
