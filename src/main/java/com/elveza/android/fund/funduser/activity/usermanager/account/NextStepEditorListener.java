package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Treats the keyboard Next key as a press of the title bar's right button.
 */
class NextStepEditorListener
  implements TextView.OnEditorActionListener
{
  final FundOpenAccountInputNamePasswordActivity activity;

  NextStepEditorListener(FundOpenAccountInputNamePasswordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    boolean handled;
    // 5 is EditorInfo.IME_ACTION_NEXT
    if (actionId == 5)
    {
      this.activity.titleBar.getRightButton().performClick();
      handled = true;
    }
    else
    {
      handled = false;
    }
    // Returning true keeps the default focus move from also running.
    return handled;
  }
}
