/*
 * Handles the positive button of the what 1 dialog from DialogMessageHandler. With several pay
 * channels it goes back one screen. With one channel it repeats DelayedMessageClickListener's
 * step: it shows progress and queues AuthorizeHandler's message five seconds later.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.util.backstack.GoBackStack;

class PayChannelDialogListener
  implements DialogInterface.OnClickListener
{
  final DialogMessageHandler handler;

  PayChannelDialogListener(DialogMessageHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // The bank info is read from the launching intent on each click, so the activity must have
    // been started with the OpenAccountBankInfo extra.
    if (((OpenAccountBankInfo)this.handler.activity.getIntent().getSerializableExtra("OpenAccountBankInfo")).hasMultiplePayChannels())
    {
      GoBackStack.goBack(this.handler.activity);
    }
    else
    {
      this.handler.activity.showProgressDialog("指令处理中...");
      this.handler.activity.authorizeHandler.sendEmptyMessageDelayed(0, 5000L);
    }
  }
}
