/*
 * Confirm handler of the purchase alert: it returns from the purchase activity through
 * GoBackStack, then dismisses the dialog held by its dialog helper.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.DialogInterface;

class PurchaseRiskDialogListener
  implements DialogInterface.OnClickListener
{
  final PurchaseHandler handler;
  
  PurchaseRiskDialogListener(PurchaseHandler purchaseHandler)
  {
    handler = purchaseHandler;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    com.elveza.android.fund.util.backstack.GoBackStack.goBack(handler.activity);
    handler.activity.dialogUtil.dismissDialog();
  }
}
