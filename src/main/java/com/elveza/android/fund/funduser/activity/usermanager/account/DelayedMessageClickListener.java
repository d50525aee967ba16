/*
 * On click, shows a progress dialog and queues an empty message on authorizeHandler five seconds
 * later. AuthorizeHandler then requests the bind or registration result.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;

class DelayedMessageClickListener
  implements View.OnClickListener
{
  final FundOpenAccountBankCardAddJHWebActivity activity;

  DelayedMessageClickListener(FundOpenAccountBankCardAddJHWebActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.showProgressDialog("指令处理中...");
    this.activity.authorizeHandler.sendEmptyMessageDelayed(0, 5000L);
  }
}
