/*
 * Handles the choose button of one fund row by first logging the click. When the fund state is "5"
 * it shows a stop-trading message. Otherwise, if the fund can be bought, it returns the FundHqb to
 * the calling screen as the activity result and closes the selection activity.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.bean.FundHqb;

class HqbSelectClickListener
  implements View.OnClickListener
{
  final HqbSelectAdapter adapter;
  final String state;
  final boolean canBuy;
  final FundHqb hqb;
  
  HqbSelectClickListener(HqbSelectAdapter hqbSelectAdapter, String fundState, boolean canIn, FundHqb fundHqb)
  {
    adapter = hqbSelectAdapter;state = fundState;canBuy = canIn;hqb = fundHqb;
  }
  
  public void onClick(View view)
  {
    com.elveza.android.logevent.ClickEventLogger.logEventOld(adapter.activity, "hqb.buy.buy");
    if (state.equals("5")) {
      adapter.activity.dialogUtil.showMessage("停止交易");
    } else if (canBuy) {
      Intent intent = new Intent();
      intent.putExtra("FundHqb", hqb);
      adapter.activity.setResult(187, intent);
      adapter.activity.finish();
    }
  }
}
