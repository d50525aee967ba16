package com.elveza.android.fund.fundtrade.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views for SellCardShareAdapter. It is stored as the row view's tag.
 */
class SellCardShareHolder {
    final SellCardShareAdapter adapter;
    TextView availableShareText;
    ImageView bankIcon;
    TextView bankNameText;
    TextView bankCodeText;
    TextView sharesDateText;
    TextView dateTypeText;
    ImageView arrowImage;

    SellCardShareHolder(SellCardShareAdapter adapter) {
        this.adapter = adapter;
    }
}
