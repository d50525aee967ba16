/*
 * Forwards a tap on a row's follow area to the owning view, together with the captured item and
 * position.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.centralis.ui.bean.FundHotCombinationItem;

class FocuseClickListener implements View.OnClickListener {
    final FundHotCombinationView owner;
    final HotItemHolder holder;
    final FundHotCombinationItem item;
    final int position;

    FocuseClickListener(FundHotCombinationView view, HotItemHolder holder, FundHotCombinationItem item, int position) {
        this.owner = view;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The holder's focuseButton is passed because its selected state tells onItemClick whether
        // to cancel or to follow.
        owner.onItemClick(holder.focuseButton, item, position);

    }

}
