/*
 * Handles the result of a watchlist sync started by FundBarUrlHandler for one fund code. On
 * success it updates the local watchlist to match the owner's pending operation and shows a toast.
 * On a message it shows that text instead. In both cases it reports login info back through the
 * owner.
 */
package com.elveza.android.fund.base.webview;

import android.widget.Toast;

import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.ResultCallback;
import com.elveza.android.fund.util.StockSyncManager.SyncOP;

class FundBarSyncCallback implements ResultCallback {
    final FundBarUrlHandler owner;
    final String fundCode;

    FundBarSyncCallback(FundBarUrlHandler owner, String fundCode) {
        this.owner = owner;
        this.fundCode = fundCode;
    }

    @Override
    public void onFinished() {
        // Only ADDSTOCKSIMPLE adds the code; every other sync operation is treated as a removal.
        if (this.owner.syncOp == SyncOP.ADDSTOCKSIMPLE) {
            WatchlistManager.getInstance().addEntryWithLookup(AppContext.getContext(), this.fundCode);
            Toast.makeText(AppContext.getContext(), "添加自选成功", Toast.LENGTH_SHORT).show();
        } else {
            WatchlistManager.getInstance().removeEntryAndSync(AppContext.getContext(), this.fundCode);
            Toast.makeText(AppContext.getContext(), "删除自选成功", Toast.LENGTH_SHORT).show();
        }
        this.owner.sendLoginInfo();
    }

    @Override
    public void onMessage(String msg) {
        Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        this.owner.sendLoginInfo();
    }
}
