/*
 * Callback for a debounced click on the relevance bank card screen. Used with
 * ClickDebounceListener, a lone click does nothing. A double click sends the selected pay
 * channel's hint to the activity's handler as message 66 and also writes it into the tiny_channel
 * text view.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;

class PayChannelHintUpdater
  implements VerifyClickCallback
{
  final FundOpenAccountRelevanceBankCardActivity activity;

  PayChannelHintUpdater(FundOpenAccountRelevanceBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCancelClick(View view)
  {
  }

  @Override
  public void onConfirmClick(View view)
  {
    // Without bank info there is no selected channel to read, so the click is ignored.
    if (this.activity.openAccountBankInfo != null)
    {
      // Message.obtain takes a message from the shared pool instead of allocating a new one.
      Message message = Message.obtain();
      message.what = 66;
      message.obj = this.activity.openAccountBankInfo.getSelectedPayChannel().getPayChannelHint();
      this.activity.handler.sendMessage(message);
      ((TextView)this.activity.findViewById(IdRes.tiny_channel))
          .setText(this.activity.openAccountBankInfo.getSelectedPayChannel().getPayChannelHint());
    }
  }
}
