/*
 * Forwards taps on the market grid to MarketOneFragment.handleItemClick as type 0, so the position
 * indexes gridItems, after asking the grid adapter to redraw.
 */
package com.elveza.android.fund.centralis.activity.market;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final MarketOneFragment owner;

    GridItemClickListener(MarketOneFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        owner.gridAdapter.notifyDataSetChanged();
        owner.handleItemClick(0, position);
    }
}
