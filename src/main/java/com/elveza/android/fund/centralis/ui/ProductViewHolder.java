/*
 * Holds the five TextViews of the standard product card, which createStandardItem reassigns for
 * each newly inflated layout.
 */
package com.elveza.android.fund.centralis.ui;

import android.widget.TextView;

class ProductViewHolder {
    TextView nameView;
    TextView tagView;
    TextView floatView;
    TextView periodView;
    TextView descView;
    final FundSingleProductView owner;

    ProductViewHolder(FundSingleProductView view) {
        owner = view;
    }
}
