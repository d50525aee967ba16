/*
 * Maps the keyboard Go action to a click on the title bar's right button, so pressing Go acts like
 * tapping that button. Returning true consumes Go; any other action returns false and keeps its
 * default handling.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

class EditorDoneListener
  implements TextView.OnEditorActionListener
{
  final FundOpenAccountRelevanceBankCardActivity activity;

  EditorDoneListener(FundOpenAccountRelevanceBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    boolean handled;
    if (actionId == EditorInfo.IME_ACTION_GO)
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
