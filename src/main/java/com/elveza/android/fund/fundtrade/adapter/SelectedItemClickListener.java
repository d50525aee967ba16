/*
 * Row tap handler that hands its fixed position to the adapter's itemListener, which must be set
 * before any tap.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class SelectedItemClickListener implements View.OnClickListener {

    final SelectedFundAdapter adapter;

    final int position;

    SelectedItemClickListener(SelectedFundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemListener.onSelectedItemClick(position);
    }

}
