/*
 * Dialog button on the relevance bank card screen. It closes the dialog held by dialogHelper, then
 * goes back along the stack to FundLoginActivity.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.backstack.GoBackStack;

class LoginRedirectListener
  implements DialogInterface.OnClickListener
{
  final FundOpenAccountRelevanceBankCardActivity activity;

  LoginRedirectListener(FundOpenAccountRelevanceBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.dialogHelper.dismissDialog();
    GoBackStack.goBackToClass(this.activity, FundLoginActivity.class);
  }
}
