/*
 * Holds the one view of a market ad row that the adapter reuses: the LinearLayout that shows the
 * ad image as its background, carries the URL tag and receives clicks.
 */
package com.elveza.android.fund.centralis.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class MarketAdViewHolder {
    final MarketAdAdapter owner;
    LinearLayout backgroundView;
    public MarketAdViewHolder(MarketAdAdapter owner, View view) {
        this.owner = owner;
        this.backgroundView = (LinearLayout) view.findViewById(CentralisResourceIds.item_background);
    }
}
