/*
 * Caches one transfer selection row's views, found once at inflation and kept in the row's tag,
 * for fast rebinding of recycled rows.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TransferSelectedViewHolder {

    final TransferSelectedFundAdapter adapter;

    RelativeLayout rootLayout;
    TextView nameText;//名称text
    TextView codeText;//基金代码
    TextView typeText;//类型
    Button purchaseButton;//申购按钮

    TransferSelectedViewHolder(TransferSelectedFundAdapter adapter) {
        this.adapter = adapter;
    }
}
