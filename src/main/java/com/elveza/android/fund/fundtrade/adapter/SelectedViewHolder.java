/*
 * Caches one selection row's views, found once at inflation and kept in the row's tag, so
 * SelectedFundAdapter can rebind recycled rows cheaply.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SelectedViewHolder {

    final SelectedFundAdapter adapter;

    RelativeLayout rootLayout;
    TextView nameText;//名称text
    TextView codeText;//基金代码
    TextView typeText;//类型
    Button purchaseButton;//申购按钮

    SelectedViewHolder(SelectedFundAdapter adapter) {
        this.adapter = adapter;
    }
}
