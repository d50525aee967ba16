/*
 * Logs the menu choice, closes the self-fund dialog and opens the web page at UrlConfig.jjzdUrl
 * with the fund code appended as the showFund query parameter, e.g. ?showFund=123456.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.UrlConfig;

class MenuShowInfoClickListener implements View.OnClickListener {
    final FundDetailBottomMenu menu;

    MenuShowInfoClickListener(FundDetailBottomMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        LogEventUtil.sendLog(menu.getContext(), "pz.more.zd");
        menu.selfFundDialog.dismiss();
        FundWebLauncher.openUrl(menu.getContext(), UrlConfig.jjzdUrl + "?showFund=" + menu.detail.getFundCode());
    }
}
