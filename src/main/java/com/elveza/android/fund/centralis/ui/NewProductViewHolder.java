/*
 * Holds the TextViews of the newer product card; createNewItem in FundSingleProductView sets every
 * field before bindNewItem writes text into them.
 */
package com.elveza.android.fund.centralis.ui;

import android.widget.TextView;

class NewProductViewHolder {
    TextView nameView;
    TextView tagView;
    TextView minBuyView;
    TextView minBuyTextView;
    TextView rateView;
    TextView oldRateView;
    TextView nowRateView;
    TextView typeView;
    TextView typeTagView;
    final FundSingleProductView owner;

    NewProductViewHolder(FundSingleProductView fundSingleProductView) {
        owner = fundSingleProductView;
    }
}
