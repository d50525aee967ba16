/*
 * Confirms removal from the watchlist: it starts the simple delete sync for the menu's fund, then
 * closes both the confirmation dialog and the self-fund dialog.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.View;

import com.elveza.android.fund.util.StockSyncManager;

class MenuConfirmDeleteClickListener implements View.OnClickListener {
    final FundDetailBottomMenu menu;

    MenuConfirmDeleteClickListener(FundDetailBottomMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.syncSelfFund(menu.detail, StockSyncManager.SyncOP.DELSTOCKSIMPLE);
        menu.singleDialog.dismiss();
        menu.selfFundDialog.dismiss();
    }
}
