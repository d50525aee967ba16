/*
 * Dialog button on the bank card validate screen that sets result code 1 and goes back. The screen
 * that started it for a result receives 1 in onActivityResult.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class ValidateFinishListener
  implements DialogInterface.OnClickListener
{
  final FundBankCardValidateActivity activity;

  ValidateFinishListener(FundBankCardValidateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.setResult(1);
    GoBackStack.goBack(this.activity);
  }
}
