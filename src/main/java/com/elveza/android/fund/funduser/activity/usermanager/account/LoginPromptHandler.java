package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/**
 * Shows one reusable login prompt; later messages reshow it but do not change its text.
 */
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
    if (this.activity.alertDialog == null)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setMessage(text).setCancelable(false).setPositiveButton("关闭", new LoginPromptCloseListener(this))
          .setNegativeButton("立即登录", new LoginPromptLoginListener(this));
      this.activity.alertDialog = builder.create();
      this.activity.alertDialog.show();
    }
    // Right after creation this check is false, so the prompt is not shown twice.
    if (!this.activity.alertDialog.isShowing())
      this.activity.alertDialog.show();
    super.handleMessage(message);
  }
}
