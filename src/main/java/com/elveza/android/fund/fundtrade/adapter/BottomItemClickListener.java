/*
 * Forwards a tap on a bottom-menu row to the adapter's OnBottomItemClickListener. It passes the
 * row position captured when the row was bound.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class BottomItemClickListener implements View.OnClickListener {
    final BottomMenuAdapter adapter;
    final int position;

    BottomItemClickListener(BottomMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be set through setListener before a tap.
        adapter.listener.onBottomItemClick(position);
    }
}
