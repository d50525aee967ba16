/*
 * When the dialog is cancelled, it clears the menu's pending fund info request so the menu no
 * longer refers to it.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.DialogInterface;

class MenuCancelListener implements DialogInterface.OnCancelListener {
    final FundDetailBottomMenu menu;

    MenuCancelListener(FundDetailBottomMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        menu.fundInfoRequest = null;
    }
}
