/*
 * Forwards a tap on a grid cell to the GridMenuAdapter's OnGridItemSelectListener, with the
 * position captured when the cell was bound.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {
    final GridMenuAdapter adapter;
    final int position;

    GridItemClickListener(GridMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onGridItemSelect(position);
    }
}
