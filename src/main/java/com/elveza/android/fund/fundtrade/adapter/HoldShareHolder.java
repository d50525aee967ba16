package com.elveza.android.fund.fundtrade.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views for SellCardShareAdapter. It is stored as the row view's tag.
 */
class HoldShareHolder {
    final SellCardShareAdapter adapter;
    TextView availableShareText;
    ImageView bankIcon;
    TextView bankNameText;
    TextView bankCodeText;
    TextView sharesDateText;
    TextView dateTypeText;
    ImageView arrowImage;

    HoldShareHolder(SellCardShareAdapter adapter) {
        this.adapter = adapter;
    }
}
