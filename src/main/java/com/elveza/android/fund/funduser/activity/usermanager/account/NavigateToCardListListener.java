/*
 * Dialog button on the add card relevance screen that goes back along the stack to card
 * management. Unlike LoginRedirectListener, it navigates before dismissing the helper's dialog.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class NavigateToCardListListener
  implements DialogInterface.OnClickListener
{
  final FundAddCardRelevanceBankCardActivity activity;

  NavigateToCardListListener(FundAddCardRelevanceBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    GoBackStack.goBackToClass(this.activity, FundBankCardManagementActivity.class);
    this.activity.dialogHelper.dismissDialog();
  }
}
