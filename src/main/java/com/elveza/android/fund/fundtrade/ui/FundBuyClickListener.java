/*
 * Routes taps from HoldFundBuyDialog's sheet by view id. The buy row builds a Fund from the held
 * fund's code, name and formatted type code and hands it to FundPurchaseRouter. The fixed row
 * sends the same kind of Fund by explicit intent to FundThrowCreateActivity. Any other view is
 * logged as a cancel. Each branch sends its own log event, and every tap ends by closing the host
 * dialog.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.stock.StockQueryHelper;

class FundBuyClickListener implements android.view.View.OnClickListener {

    FundBuyClickListener(HoldFundBuyDialog userSelectPopupDialog) {
        this.host = userSelectPopupDialog;
    }

    final HoldFundBuyDialog host;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (host.buyLayout.getId() == id) {
            Fund fund = new Fund();
            fund.setmFundCode(host.fund.getFundCode());
            fund.setmFundName(host.fund.getFundName());
            Intent intent = new Intent();
            // The code is set first because the type code is looked up from fund.getmFundCode().
            fund.setmFundType(StockQueryHelper.getInstance(host.context).getFormattedFundTypeCode(fund.getmFundCode()));
            intent.putExtra("fund", fund);
            ((GoBackListener) host.context).setGoBack();
            FundPurchaseRouter.openPageForFund((Activity) host.context, "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
            LogEventUtil.sendLog(host.context, "dp.gdbtn.buy.buy");
        }
        else if (host.fixedLayout.getId() == id) {
            Fund fund = new Fund();
            fund.setmFundCode(host.fund.getFundCode());
            fund.setmFundName(host.fund.getFundName());
            fund.setmFundType(StockQueryHelper.getInstance(host.context).getFormattedFundTypeCode(fund.getmFundCode()));

            Intent intent = new Intent();
            intent.setClassName(host.context, "com.elveza.android.fund.fundthrow.activity.FundThrowCreateActivity");
            intent.putExtra("fund", fund);
            ((GoBackListener) host.context).setGoBack();
            host.context.startActivity(intent);
            LogEventUtil.sendLog(host.context, "dp.gdbtn.buy.regular");
        }
        else {
            LogEventUtil.sendLog(host.context, "dp.gdbtn.buy.cancel");
        }

        // Runs after every branch, cancel included, so any tap closes the sheet.
        if (host.dialog.isShowing()) host.dialog.dismiss();
    }
}
