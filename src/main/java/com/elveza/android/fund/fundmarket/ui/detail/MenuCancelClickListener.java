/*
 * Click handler for the menu's cancel button: it logs the cancel event and then dismisses the
 * self-fund dialog.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class MenuCancelClickListener implements View.OnClickListener {
    final FundDetailBottomMenu menu;

    MenuCancelClickListener(FundDetailBottomMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        LogEventUtil.sendLog(menu.getContext(), "pz.more.cancel");
        menu.selfFundDialog.dismiss();
    }
}
