/*
 * TimerTask that asks the input method manager to show the soft keyboard for bankCardEdit. Flag 0
 * passes neither SHOW_IMPLICIT nor SHOW_FORCED. It runs on the thread of the Timer that schedules
 * it.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask
{
  final FundOpenAccountRelevanceBankCardActivity activity;
  final InputMethodManager inputMethodManager;

  ShowKeyboardTask(FundOpenAccountRelevanceBankCardActivity activity, InputMethodManager inputMethodManager)
  {
    this.activity = activity;
    this.inputMethodManager = inputMethodManager;
  }

  @Override
  public void run()
  {
    this.inputMethodManager.showSoftInput(this.activity.bankCardEdit, 0);
  }
}
