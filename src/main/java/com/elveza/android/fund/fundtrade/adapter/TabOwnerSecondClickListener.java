/*
 * Passes its captured position, as a tab selection, to the HotTransferAdapter's purchaseListener
 * when its view is tapped.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class TabOwnerSecondClickListener implements View.OnClickListener {
    final HotTransferAdapter adapter;
    final int position;

    TabOwnerSecondClickListener(HotTransferAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's purchaseListener must be set before a tap.
        adapter.purchaseListener.onTabSelect(this.position);
    }
}
