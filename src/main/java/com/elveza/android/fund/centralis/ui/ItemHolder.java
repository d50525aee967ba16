/*
 * View holder for one marketing item row. MarketingView.createItemView fills it and stores it as
 * the row's tag, and bindItem writes the texts and rates into it.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;
import android.widget.TextView;

class ItemHolder {

    View rootView;
    TextView leftTopView;
    TextView leftBottomView;
    TextView rightTopView;
    TextView rightBottomView;
    TextView rawRateView;
    TextView nowRateView;
    final MarketingView owner;

    ItemHolder(MarketingView owner) {
        this.owner = owner;
    }

}
