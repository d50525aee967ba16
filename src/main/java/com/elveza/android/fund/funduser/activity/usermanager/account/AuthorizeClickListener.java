/*
 * Handles the button of a dialog on the relevance bank card screen. It first closes the dialog
 * held by dialogHelper. With several pay channels it switches the selected channel and redraws it;
 * otherwise it shows a progress dialog and queues message 38 on the activity's static
 * messageHandler.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class AuthorizeClickListener
  implements DialogInterface.OnClickListener
{
  final FundOpenAccountRelevanceBankCardActivity activity;

  AuthorizeClickListener(FundOpenAccountRelevanceBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.dialogHelper.dismissDialog();
    if (this.activity.openAccountBankInfo.hasMultiplePayChannels())
    {
      this.activity.openAccountBankInfo.changeSelectedPayChannel();
      this.activity.refreshPayChannel();
    }
    else
    {
      this.activity.showProgressDialog("授权中...");
      // The 5000 ms delay lets the progress dialog stay up for five seconds before the what 38
      // message reaches messageHandler.
      FundOpenAccountRelevanceBankCardActivity.messageHandler.sendEmptyMessageDelayed(38, 5000L);
    }
  }
}
