/*
 * Handles the delayed message that DelayedMessageClickListener and PayChannelDialogListener queue
 * five seconds ahead. It ignores the message's what and obj, and relabels the progress dialog
 * before the result request.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Handler;
import android.os.Message;

/**
 * Delayed authorization step: one request if fromBank is set, otherwise requestRegResult.
 */
class AuthorizeHandler extends Handler
{
  final FundOpenAccountBankCardAddJHWebActivity activity;

  AuthorizeHandler(FundOpenAccountBankCardAddJHWebActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    this.activity.setProgressDialogText("授权中...");
    if (this.activity.fromBank)
      this.activity.requestBindResult();
    else
      this.activity.requestRegResult();
  }
}
