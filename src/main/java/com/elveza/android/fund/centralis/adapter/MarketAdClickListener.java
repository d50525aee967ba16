/*
 * Click handler for one ad row. It reports the row position and ad captured at bind time to the
 * owning adapter's MarketAdSelectListener, which must be non-null.
 */
package com.elveza.android.fund.centralis.adapter;

import android.view.View;

import com.elveza.android.fund.util.MarketAdItem;

class MarketAdClickListener implements View.OnClickListener {
    final MarketAdAdapter owner;
    final int position;
    final MarketAdItem item;
    MarketAdClickListener(MarketAdAdapter owner, int position, MarketAdItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        owner.listener.onMarketAdSelected(position, item);
    }
}
