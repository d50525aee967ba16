/*
 * Turns a message into an alert on the bank card add web screen, using obj as the text. what 0
 * gives one negative button wired to ConfirmDialogListener, and the dialog can't be cancelled.
 * what 1 gives a plain negative button plus a positive button wired to PayChannelDialogListener,
 * and the dialog can be cancelled. The result is stored in errorDialog and shown.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class DialogMessageHandler extends Handler
{
  final FundOpenAccountBankCardAddJHWebActivity activity;

  DialogMessageHandler(FundOpenAccountBankCardAddJHWebActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    String text = (String)message.obj;
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setMessage(text).setCancelable(false);
    if (message.what == 0)
    {
      builder.setNegativeButton("确定", new ConfirmDialogListener(this));
      this.activity.errorDialog = builder.create();
      this.activity.errorDialog.setCancelable(false);
    }
    else if (message.what == 1)
    {
      builder.setNegativeButton("取消", null).setPositiveButton("重新确认", new PayChannelDialogListener(this));
      this.activity.errorDialog = builder.create();
      this.activity.errorDialog.setCancelable(true);
    }
    // For any what other than 0 or 1, no dialog is built, and whatever errorDialog already holds
    // is shown again.
    this.activity.errorDialog.show();
    super.handleMessage(message);
  }
}
