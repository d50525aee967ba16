/*
 * Forwards a tap on a ranking row to the adapter's item click listener, passing the position
 * captured when this listener was created.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class FundRankRowClickListener implements View.OnClickListener {
    final FundRankAdapter adapter;
    final int position;

    FundRankRowClickListener(FundRankAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position);
    }
}
