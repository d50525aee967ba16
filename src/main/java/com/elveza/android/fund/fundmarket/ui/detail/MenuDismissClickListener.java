/*
 * Dismisses the menu's single dialog and does nothing else, leaving the watchlist unchanged.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.View;

class MenuDismissClickListener implements View.OnClickListener {
    final FundDetailBottomMenu menu;

    MenuDismissClickListener(FundDetailBottomMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.singleDialog.dismiss();
    }
}
