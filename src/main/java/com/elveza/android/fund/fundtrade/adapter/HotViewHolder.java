/*
 * Caches the views of one hot-fund row, looked up once when getView inflates it and stored as the
 * row's tag, so recycled rows skip findViewById.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class HotViewHolder {

    final HotFundAdapter adapter;

    LinearLayout rootLayout;
    TextView nameText;//名称text
    TextView sumText;//起购金额
    TextView value1Text;
    TextView value2Text;
    Button purchaseButton;//申购按钮

    TextView tag1Text;
    TextView tag2Text;

    HotViewHolder(HotFundAdapter adapter) {
        this.adapter = adapter;
    }
}
