/*
 * Row tap handler that forwards its fixed position to the adapter's hotItemListener, which must be
 * set before any tap.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class HotItemClickListener implements View.OnClickListener {

    final HotFundAdapter adapter;

    final int position;

    HotItemClickListener(HotFundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.hotItemListener.onItemClick(position);
    }

}
