/*
 * Caches a bottom-menu row's views, found once in BottomMenuAdapter.getView. A recycled row,
 * fetched back through its tag, then skips findViewById.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class BottomMenuViewHolder {
    final BottomMenuAdapter adapter;

    RelativeLayout itemLayout;
    TextView nameText;
    TextView valueText;
    TextView tipText;

    BottomMenuViewHolder(BottomMenuAdapter adapter) {
        this.adapter = adapter;
    }

}
