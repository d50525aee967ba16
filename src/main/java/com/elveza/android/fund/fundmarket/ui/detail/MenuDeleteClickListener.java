/*
 * Handles the delete-from-watchlist choice. It logs the choice, calls initSingleDialog, sets the
 * dialog title to a confirmation naming the fund, and then shows the single dialog.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class MenuDeleteClickListener implements View.OnClickListener {
    final FundDetailBottomMenu menu;

    MenuDeleteClickListener(FundDetailBottomMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        LogEventUtil.sendLog(menu.getContext(), "pz.more.szx");
        menu.initSingleDialog();
        menu.singleTitleText.setText("确认删除自选" + menu.detail.getFundName() + "?");
        menu.singleDialog.show();
    }
}
