/*
 * Holds the text views of one fixed-income row; createItemView fills it and stores it as that
 * row's view tag.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;
import android.widget.TextView;

class FixedProfitItemHolder {
    final FixedProfitCard owner;
    View itemView;
    TextView yieldRateView;
    TextView periodView;
    TextView fundNameView;
    TextView minBuyTextView;
    TextView minBuyView;
    TextView minBuyValueView;

    FixedProfitItemHolder(FixedProfitCard owner) {
        this.owner = owner;
    }
}
