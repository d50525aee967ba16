/*
 * Caches the views of one hold-share row, found once by HoldShareAdapter.getView and stored as the
 * row's tag, so recycled rows rebind without lookups.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class HoldShareViewHolder {

    final HoldShareAdapter adapter;

    HoldShareViewHolder(HoldShareAdapter a) {
        this.adapter = a;
    }

    ImageView leftBankImg;
    ImageView rightArrowImg;
    TextView bankName;
    View dividerLine;
    TextView bankCode;
    TextView availableShare;
    TextView maxSellName;
    TextView zhName;
}
