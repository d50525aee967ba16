/*
 * Dialog button on the relevance bank card screen. It starts the verify screen for a result with
 * request code 173, then closes the helper's dialog. The extras carry the context id, bank info,
 * real name and the typed phone, ID and card numbers. They also set from to "open" and pass an
 * empty branch number.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;
import android.content.Intent;

class StartVerifyClickListener
  implements DialogInterface.OnClickListener
{
  final FundOpenAccountRelevanceBankCardActivity activity;

  StartVerifyClickListener(FundOpenAccountRelevanceBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.setGoBack();
    // Each typed value is trimmed and stripped of every space, so "12 34 56" becomes "123456".
    this.activity.startActivityForResult(new Intent(this.activity, FundOpenAccountRelevanceBankCardVerifyActivity.class)
        .putExtra("contextID", this.activity.contextId).putExtra("OpenAccountBankInfo", this.activity.openAccountBankInfo)
        .putExtra("phone_number", this.activity.telEdit.getText().toString().trim().replaceAll(" ", ""))
        .putExtra("real_name", this.activity.realName).putExtra("certNo", this.activity.idCardEdit.getText().toString().trim().replaceAll(" ", ""))
        .putExtra("bankCardNo", this.activity.bankCardEdit.getText().toString().trim().replaceAll(" ", "")).putExtra("branchNo", "")
        .putExtra("from", "open"), 173);
    this.activity.dialogHelper.dismissDialog();
  }
}
