/*
 * Caches the text views of one fund row so HqbSelectAdapter can reuse inflated rows without
 * repeated lookups. The constructor finds each view, gives the name and code columns one computed
 * width, and attaches itself to the row as its tag.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

class HqbSelectViewHolder
{
  final FundRedemptionHqbSelectActivity activity;
  TextView nameView;
  TextView codeView;
  TextView profitView;
  TextView dateView;
  TextView sevenDayRateView;
  TextView handleView;
  TextView noteView;
  TextView noteRightView;
  
  public HqbSelectViewHolder(FundRedemptionHqbSelectActivity hqbSelectActivity, View itemView)
  {
    activity = hqbSelectActivity;
    nameView = ((TextView)itemView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fixedfund_name));
    codeView = ((TextView)itemView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fixedfund_code));
    profitView = ((TextView)itemView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fixedfund_wfprofit));
    dateView = ((TextView)itemView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fixedfund_date));
    sevenDayRateView = ((TextView)itemView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fixedfund_sevendaysprofitrate));
    handleView = ((TextView)itemView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fixedfund_handle));
    noteView = ((TextView)itemView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fixedfund_note));
    noteRightView = ((TextView)itemView.findViewById(com.elveza.android.fund.fundtrade.FundTradeIds.txt_fixedfund_note_right));
    
    // The width is the measured pixel width of an eight-character sample at the
    // rankinglistrow_text_size_middle size, plus activity.widthOffset. Every row therefore gets
    // the same name and code column width, whatever its own text.
    Paint paint = new Paint();
    paint.setTextSize(activity.getResources().getDimensionPixelSize(com.elveza.android.fund.fundtrade.DimenRes.rankinglistrow_text_size_middle));
    nameView.setWidth((int)paint.measureText("长虹长虹长虹长虹") + activity.widthOffset);
    codeView.setWidth((int)paint.measureText("长虹长虹长虹长虹") + activity.widthOffset);
    // HqbSelectAdapter reads this tag back when it reuses a row, so it must be set before the
    // holder is used.
    itemView.setTag(this);
  }
}
