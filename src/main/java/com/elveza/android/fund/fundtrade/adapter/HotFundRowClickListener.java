package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

/**
 * Forwards a row tap to the adapter's item listener. That listener must be set before any tap.
 */
class HotFundRowClickListener implements View.OnClickListener {
    final HotFundAdapter2 adapter;
    final int position;

    HotFundRowClickListener(HotFundAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position);
    }
}
