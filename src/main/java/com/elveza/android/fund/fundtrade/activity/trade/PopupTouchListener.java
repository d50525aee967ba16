/*
 * Closes the selection dialog when a touch is released above the popup layout, and consumes every
 * touch event it receives.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener
  implements View.OnTouchListener
{
  final FundRedemptionNextActivity activity;
  
  PopupTouchListener(FundRedemptionNextActivity redemptionNextActivity)
  {
    activity = redemptionNextActivity;
  }
  
  public boolean onTouch(View v, MotionEvent event)
  {
    int i = activity.hqbDialogView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.popup_layout).getTop();
    // For example, with the popup top at 300, a release at y 120 dismisses the dialog and a
    // release at y 400 does nothing.
    int j = (int)event.getY();
    // The dialog only closes on finger release above the popup's top
    // edge.
    if ((event.getAction() == MotionEvent.ACTION_UP) && (j < i)) {
      activity.selectDialog.dismiss();
    }
    return true;
  }
}
