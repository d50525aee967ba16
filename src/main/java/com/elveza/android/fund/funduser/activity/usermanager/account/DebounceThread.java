/*
 * Waits 350 ms off the UI thread after a first click. If isPostDelay is still false, it sets the
 * flag back to true and sends the view to the listener's handler.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Message;
import android.view.View;

class DebounceThread extends Thread
{
  final ClickDebounceListener listener;
  final View view;

  DebounceThread(ClickDebounceListener listener, View view)
  {
    this.listener = listener;
    this.view = view;
  }

  @Override
  public void run()
  {
    try
    {
      Thread.sleep(350L);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    // isPostDelay is still false only if no second click came during the sleep; a second click
    // would already have reset it and run onConfirmClick.
    if (!this.listener.isPostDelay)
    {
      this.listener.isPostDelay = true;
      Message message = this.listener.handler.obtainMessage();
      message.obj = this.view;
      this.listener.handler.sendMessage(message);
    }
  }
}
