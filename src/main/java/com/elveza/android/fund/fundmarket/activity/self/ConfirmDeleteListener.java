/*
 * Positive button of the delete dialog, removing one fund from the manager list. Without the pass
 * flag, the row goes from the activity's fund data and the adapter at once. With the flag, only
 * the adapter row goes right away; StockSyncManager is asked to delete the code remotely, and
 * SyncCallback updates the activity's data afterwards.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.content.DialogInterface;

import com.elveza.android.fund.util.StockSyncManager;
import com.elveza.android.fund.util.account.WatchlistManager;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteConfirmListener outer;
    final int position;
    final String[] row;

    ConfirmDeleteListener(DeleteConfirmListener deleteConfirmListener, int i, String[] s) {
        outer = deleteConfirmListener;
        position = i;
        row = s;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!WatchlistManager.getInstance().loadPassFlag()) {
            outer.owner.hasChanged = true;
            outer.owner.removeFundAt(position);
            outer.owner.adapter.removeItem(position);
            outer.owner.adapter.notifyDataSetChanged();
        } else {
            String code = outer.owner.adapter.removeItem(position)[0];
            outer.owner.adapter.notifyDataSetChanged();
            if (outer.owner.stockSyncManager == null) {
                // The sync manager is created on the first remote delete and kept on the activity
                // for later deletes.
                outer.owner.stockSyncManager = new StockSyncManager(outer.owner);
            }
            outer.owner.stockSyncManager.performSyncWithCallback(new SyncCallback(this, code),
                    StockSyncManager.SyncOP.DELSTOCKSIMPLE, row[0]);
        }
        dialog.cancel();
    }
}
