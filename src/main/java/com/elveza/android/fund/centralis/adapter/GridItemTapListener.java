package com.elveza.android.fund.centralis.adapter;

import android.view.View;

import com.elveza.android.fund.centralis.model.ProductItem;

/**
 * Forwards a grid cell tap to the owner's row listener, passing the item id and the cell
 * position captured at construction.
 */
class GridItemTapListener implements View.OnClickListener {
    final ComplexAdapter owner;
    final ProductItem item;
    final int position;
    GridItemTapListener(ComplexAdapter owner, ProductItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        owner.rowListener.onRowClick(item.getItemId(), this.position);
    }
}
