/*
 * Holds the views of one redeem list row. The constructor stores only the scroll view, so every
 * view field stays null until other code assigns it.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RedeemItemHolder {
    final FundIndexPalmRedeemChooseScrollView scrollView;
    RedeemItemHolder(FundIndexPalmRedeemChooseScrollView scrollView) {
        this.scrollView = scrollView;
    }
    View itemView;
    RelativeLayout topLayout;
    LinearLayout detailLayout;
    TextView nameText;
    TextView rateText;
    TextView profitText;
    View divider;
    LinearLayout actionLayout;

    TextView valueText;
    TextView shareText;

    TextView statusText;
    TextView costText;
    TextView dateText;
    TextView sharesText;
    TextView amountText;
}
