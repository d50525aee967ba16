package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.Handler;
import android.view.View;

// A first click waits 350 ms; a second click within that time is delivered as onConfirmClick,
// otherwise the first one is delivered as onCancelClick.
final class ClickDebounceListener
  implements View.OnClickListener
{
  /**
   * isPostDelay true means no click is pending; it is shared with DebounceThread without
   * synchronization.
   */
  final VerifyClickCallback callback;
  boolean isPostDelay;
  Handler handler;

  ClickDebounceListener(VerifyClickCallback callback)
  {
    this.callback = callback;
    this.isPostDelay = true;
    this.handler = new DebounceHandler(this);
  }

  @Override
  public void onClick(View view)
  {
    if (this.isPostDelay)
    {
      this.isPostDelay = false;
      new DebounceThread(this, view).start();
    }
    else
    {
      this.isPostDelay = true;
      this.callback.onConfirmClick(view);
    }
  }
}
