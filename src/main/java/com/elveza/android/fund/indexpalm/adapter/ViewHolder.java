/*
 * Caches a purchase row's child views so that PurchaseAdapter.getView can take them from the
 * convertView tag instead of finding them again. The fields are filled once, when the row is
 * inflated.
 */
package com.elveza.android.fund.indexpalm.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表item对象
 */
class ViewHolder {

    final PurchaseAdapter adapter;
    TextView nameText, sumText, value2Text, value21Text, tag1Text, tag2Text, value1Text;
    Button buyButton;
    LinearLayout rootLayout;

    ViewHolder(PurchaseAdapter purchaseAdapter) {
        super();
        adapter = purchaseAdapter;
    }
}
