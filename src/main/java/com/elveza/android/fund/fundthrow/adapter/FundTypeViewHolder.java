/*
 * Holds the label view of one fund type cell, so FundTypeAdapter.getView can rebind a recycled
 * cell without another lookup.
 */
package com.elveza.android.fund.fundthrow.adapter;

import android.widget.TextView;

/**
 * 基金类型列表项的视图缓存
 */
class FundTypeViewHolder {
    FundTypeViewHolder(FundTypeAdapter adapter) {
        this.adapter = adapter;
    }

    final FundTypeAdapter adapter;
    TextView nameView;
}
