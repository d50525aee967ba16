/*
 * Closes the owning FundSellDialog when its cancel button is tapped; nothing is logged and no
 * other state changes.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.view.View;

class SellCancelClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Checked first, so a sheet that is already hidden is left alone.
        if (owner.dialog.isShowing()) owner.dialog.dismiss();
    }

    SellCancelClickListener(FundSellDialog sellDialog) {
        owner = sellDialog;
    }

    final FundSellDialog owner;

}
