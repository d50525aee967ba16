/*
 * Runnable that replaces FundTransferFromActivity's transferable list with a new batch, redraws
 * the adapter, ends the pull-to-refresh and chooses between the list and the empty tip view.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;
import java.util.List;

class FromUpdateListRunnable implements Runnable {
    final FundTransferFromActivity activity;
    final List items;

    FromUpdateListRunnable(FundTransferFromActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        // Clearing and refilling keeps the same list instance that TransferAdapter reads through
        // the activity, so notifyDataSetChanged picks up the new rows.
        this.activity.transferables.clear();
        this.activity.transferables.addAll(this.items);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.refreshLayout.refreshComplete();
        // An empty batch shows the tip view in place of the list; tipText is made visible only on
        // the non-empty branch and is left untouched otherwise.
        if (this.activity.transferables.size() <= 0) {
            this.activity.transferListView.setVisibility(View.GONE);
            this.activity.tipView.setVisibility(View.VISIBLE);
        } else {
            this.activity.transferListView.setVisibility(View.VISIBLE);
            this.activity.tipText.setVisibility(View.VISIBLE);
            this.activity.tipView.setVisibility(View.GONE);
        }

    }
}
