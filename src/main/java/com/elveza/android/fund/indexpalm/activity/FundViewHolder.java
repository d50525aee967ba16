/*
 * Holds the name, code and type TextViews of one fund row, so FundListAdapter looks them up once
 * per inflated view.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;

// 基金列表视图持有者
class FundViewHolder {
    final FundListAdapter adapter;
    TextView nameView, codeView, typeView;

    public FundViewHolder(FundListAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = (TextView) view
                .findViewById(CentralisResourceIds.textview_fundName);
        codeView = (TextView) view
                .findViewById(CentralisResourceIds.textview_fundCode);
        typeView = (TextView) view
                .findViewById(CentralisResourceIds.textview_fundType);
    }
}
