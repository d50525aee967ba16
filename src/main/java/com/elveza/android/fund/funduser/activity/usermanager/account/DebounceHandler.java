/*
 * Delivers a lone click as onCancelClick on the handler's thread. DebounceThread sends it the
 * clicked view as obj once its 350 ms wait ends with no second click.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DebounceHandler extends Handler
{
  final ClickDebounceListener listener;

  DebounceHandler(ClickDebounceListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message message)
  {
    this.listener.callback.onCancelClick((View)message.obj);
  }
}
