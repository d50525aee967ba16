/*
 * Maps the keyboard Next action on the name and password screen to a click on the title bar's
 * right button, and consumes it. Other actions return false. It mirrors EditorDoneListener, which
 * reacts to Go.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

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
    if (actionId == EditorInfo.IME_ACTION_NEXT)
    {
      this.activity.titleBar.getRightButton().performClick();
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }
}
