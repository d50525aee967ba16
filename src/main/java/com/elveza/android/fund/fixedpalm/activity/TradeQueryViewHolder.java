/*
 * Caches a trade query row's three text views so TradeQueryAdapter can rebind a recycled row
 * without findViewById.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.widget.TextView;

class TradeQueryViewHolder {
    final FundFixedTradeQueryActivity activity;
    TextView codeView;
    TextView amountView;
    TextView bankView;

    TradeQueryViewHolder(FundFixedTradeQueryActivity activity) {
    	this.activity = activity;
    }

}
