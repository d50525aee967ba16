/*
 * Handles the confirm button of the dialog that DialogMessageHandler builds for what 0. It cancels
 * the dialog, publishes the activity's bankCardNo through CardConstants.newBankCardNo, then goes
 * back along the stack. It returns to FundSelectNewBankCardActivity when the fromSelectNewBankCard
 * preference is true, and to card management otherwise.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

import com.elveza.android.fund.funduser.activity.usermanager.changecard.FundSelectNewBankCardActivity;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.backstack.GoBackStack;

class ConfirmDialogListener
  implements DialogInterface.OnClickListener
{
  final DialogMessageHandler handler;

  ConfirmDialogListener(DialogMessageHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
    // The number is stored before navigating, so it is already set when the target screen resumes.
    CardConstants.newBankCardNo = this.handler.activity.bankCardNo;
    if (PrefsHelper.getPreferences(this.handler.activity).getBoolean("fromSelectNewBankCard", false))
    {
      // commit writes endAddBankCard synchronously, so the flag is stored before the back
      // navigation starts.
      PrefsHelper.getPreferences(this.handler.activity).edit().putBoolean("endAddBankCard", true).commit();
      GoBackStack.goBackToClass(this.handler.activity, FundSelectNewBankCardActivity.class);
    }
    else
    {
      GoBackStack.goBackToClass(this.handler.activity, FundBankCardManagementActivity.class);
    }
  }
}
