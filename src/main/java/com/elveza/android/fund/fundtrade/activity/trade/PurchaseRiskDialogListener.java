package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.DialogInterface;

/**
 * Leaving the alert returns to the previous screen, then closes the dialog.
 */
class PurchaseRiskDialogListener
  implements DialogInterface.OnClickListener
{
  final PurchaseHandler handler;
  
  PurchaseRiskDialogListener(PurchaseHandler paramPurchaseHandler)
  {
    handler = paramPurchaseHandler;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    com.elveza.android.fund.util.backstack.GoBackStack.goBack(handler.activity);
    handler.activity.dialogUtil.dismissDialog();
  }
}
