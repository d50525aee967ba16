/*
 * Forwards a tap on one ExpireProductAdapter row to the adapter's listener with that row's
 * position, so setListener must have been called before any tap.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class ExpireClickListener implements View.OnClickListener {

    final ExpireProductAdapter adapter;
    final int position;

    ExpireClickListener(ExpireProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}
