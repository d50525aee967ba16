/*
 * Reports a long-pressed grid position to the grid's move listener and marks the grid as being in
 * long-click state.
 */
package com.elveza.android.fund.news.ui;

import android.view.View;
import android.widget.AdapterView;

class DragGridLongClickListener implements AdapterView.OnItemLongClickListener {
    final FundDragGrid grid;

    DragGridLongClickListener(FundDragGrid grid) {
        this.grid = grid;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        grid.longClickListener.onItemMoved(position);
        this.grid.longClickState = true;
        // Returning false leaves the long press unconsumed, so AdapterView's default handling
        // still runs.
        return false;
    }
}
