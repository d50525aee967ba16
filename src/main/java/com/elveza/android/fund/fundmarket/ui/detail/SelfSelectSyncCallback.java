/*
 * Result callback for a watchlist add or delete sync, holding the operation, the fund and the
 * watchlist manager. On finish it confirms with a toast, applies the operation to the local
 * watchlist and updates the menu button. On a message it shows that message, applies the opposite
 * local change, and sets the button as if the operation had not happened.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.widget.Toast;

import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.util.StockSyncManager;
import com.elveza.android.fund.util.ResultCallback;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.account.WatchlistManager;

class SelfSelectSyncCallback implements ResultCallback {
    final FundDetailBottomMenu menu;
    final StockSyncManager.SyncOP syncOp;
    final WatchlistManager listener;
    final FundDetail fundDetail;

    SelfSelectSyncCallback(FundDetailBottomMenu menu, StockSyncManager.SyncOP syncOp, WatchlistManager listener, FundDetail fundDetail) {
        this.menu = menu;
        this.syncOp = syncOp;
        this.listener = listener;
        this.fundDetail = fundDetail;
    }

    @Override
    public void onFinished() {
        // Any operation other than ADDSTOCKSIMPLE is reported and handled as a delete.
        Toast.makeText(menu.getContext(), syncOp == StockSyncManager.SyncOP.ADDSTOCKSIMPLE ? "添加自选成功" : "删除自选成功", Toast.LENGTH_SHORT).show();
        if (syncOp == StockSyncManager.SyncOP.ADDSTOCKSIMPLE) {
            // An add stores the code, the name and the formatted type code that the stock query
            // helper gives for this code.
            listener.addEntryWithType(menu.getContext(), fundDetail.getFundCode(), fundDetail.getFundName(), StockQueryHelper.getInstance(menu.getContext()).getFormattedFundTypeCode(fundDetail.getFundCode()));
        } else {
            listener.removeEntryAndSync(menu.getContext(), fundDetail.getFundCode());
        }
        // After an add the button offers more options; after a delete it offers adding again.
        menu.selfFundButton.setText(syncOp == StockSyncManager.SyncOP.ADDSTOCKSIMPLE ? "... 更多" : "加自选");
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(menu.getContext(), message, Toast.LENGTH_SHORT).show();
        // The reverse change undoes the local effect: a message for an add removes the fund, and a
        // message for a delete adds it back with its type code.
        if (syncOp == StockSyncManager.SyncOP.ADDSTOCKSIMPLE) {
            listener.removeEntryAndSync(menu.getContext(), fundDetail.getFundCode());
        } else {
            listener.addEntryWithType(menu.getContext(), fundDetail.getFundCode(), fundDetail.getFundName(), StockQueryHelper.getInstance(menu.getContext()).getFormattedFundTypeCode(fundDetail.getFundCode()));
        }
        // The button text is the reverse of the one set in onFinished, so it matches the restored
        // local state.
        menu.selfFundButton.setText(syncOp == StockSyncManager.SyncOP.ADDSTOCKSIMPLE ? "加自选" : "... 更多");
    }
}
