package com.elveza.android.fund.fundtrade.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views for HoldShareAdapter2. It is stored as the row view's tag.
 */
class HoldShareHolder {
    final HoldShareAdapter2 adapter;
    TextView availableShareText;
    ImageView bankIcon;
    TextView bankNameText;
    TextView bankCodeText;
    TextView sharesDateText;
    TextView dateTypeText;
    ImageView arrowImage;

    HoldShareHolder(HoldShareAdapter2 adapter) {
        this.adapter = adapter;
    }
}
