package com.elveza.android.fund.fundtrade.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one row's views for FundRankAdapter. It is stored as the row view's tag.
 */
class FundRankHolder {
    final FundRankAdapter adapter;
    LinearLayout rootLayout;
    TextView nameText;
    TextView tagText;
    TextView value1Text;
    TextView value2Text;
    TextView sumText;
    Button purchaseButton;

    FundRankHolder(FundRankAdapter adapter) {
        this.adapter = adapter;
    }
}
