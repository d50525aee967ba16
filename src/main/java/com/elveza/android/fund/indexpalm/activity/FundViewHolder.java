package com.elveza.android.fund.indexpalm.activity;

import android.view.View;
import android.widget.TextView;

// 基金列表视图持有者
class FundViewHolder {
    final FundListAdapter adapter;
    TextView nameView, codeView, typeView;

    /**
     * Looks up the three text views once; the inflated row layout must contain all three ids, or
     * the fields stay null.
     */
    public FundViewHolder(FundListAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = (TextView) view
                .findViewById(com.elveza.android.fund.indexpalm.CentralisResourceIds.textview_fundName);
        codeView = (TextView) view
                .findViewById(com.elveza.android.fund.indexpalm.CentralisResourceIds.textview_fundCode);
        typeView = (TextView) view
                .findViewById(com.elveza.android.fund.indexpalm.CentralisResourceIds.textview_fundType);
    }
}
