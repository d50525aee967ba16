/*
 * Shows a login prompt on the add card relevance screen, using the message's obj as text. The
 * dialog is built once and kept in errorDialog, with both buttons wired to
 * LoginPromptCancelListener.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class LoginPromptHandler extends Handler
{
  final FundAddCardRelevanceBankCardActivity activity;

  LoginPromptHandler(FundAddCardRelevanceBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    String text = (String)message.obj;
    // Only the first message builds the dialog, so later texts never replace the first one.
    if (this.activity.errorDialog == null)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setMessage(text).setCancelable(false).setPositiveButton("关闭", new LoginPromptCancelListener(this))
          .setNegativeButton("立即登录", new LoginPromptCancelListener(this));
      this.activity.errorDialog = builder.create();
      this.activity.errorDialog.show();
    }
    // A newly built dialog is already showing, so this only reopens a dialog kept from an earlier
    // message.
    if (!this.activity.errorDialog.isShowing())
      this.activity.errorDialog.show();
    super.handleMessage(message);
  }
}
