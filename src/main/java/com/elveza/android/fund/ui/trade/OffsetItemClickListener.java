/*
 * Forwards list item clicks to a caller's listener with positions counted from the first product
 * row, so taps on the unconfirmed rows above the products are never reported.
 */
package com.elveza.android.fund.ui.trade;

import android.view.View;
import android.widget.AdapterView;

class OffsetItemClickListener implements AdapterView.OnItemClickListener {
    final FundProductList owner;
    private AdapterView.OnItemClickListener delegate;

    public OffsetItemClickListener(FundProductList list,
            AdapterView.OnItemClickListener listener) {
        owner = list;
        delegate = listener;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (delegate == null)
            return;

        // With 2 unconfirmed rows, a click at position 3 reaches the delegate as 1, and positions
        // 0 and 1 are dropped.
        if (i >= owner.adapter.unconfirmedCount) {
            delegate.onItemClick(adapterView, view,
                    i - owner.adapter.unconfirmedCount, l);
        }
    }

}
