/*
 * Click handler for a bottom menu's cancel action: it logs "pz.buy.cancel" with the menu's
 * context, then dismisses the menu's dialog.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class FundDetailBottomMenuCancelListener implements android.view.View.OnClickListener {
    final FundDetailBottomMenu menu;

    FundDetailBottomMenuCancelListener(FundDetailBottomMenu fundDetailBottomMenu) {
        menu = fundDetailBottomMenu;
    }

    @Override
    public void onClick(View view) {
        LogEventUtil.sendLog(menu.getContext(), "pz.buy.cancel");
        menu.menuDialog.dismiss();
    }
}
