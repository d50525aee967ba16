/*
 * Routes clicks on the holding detail activity's buy, sell, more, title-bar right button and
 * bottom close tag, reading the activity's fields directly. Buy, sell and more are guarded against
 * rapid repeat clicks; the other two are not. The buy and more branches each dismiss the other's
 * dialog first, so at most one of the two dialogs created here is left showing.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.fundtrade.ui.FundMoreDialog;
import com.elveza.android.fund.fundtrade.ui.HoldFundBuyDialog;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundDetailLauncher;

/**
 * Detail page click listener
 */
class HoldDetailClickListener implements View.OnClickListener {

    final FundHoldDetailActivity activity;

    HoldDetailClickListener(FundHoldDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == activity.buyButton.getId()) {
            if (!AppUtils.isRapidClick()) {
                // This is a substring test on the literal, so fund types such as "x" or "Z" go
                // straight to the buy page while other types get the buy dialog.
                if ("x,z,X,Z".contains(activity.tradeInfo.getFundType())) {
                    activity.openBuyPage();
                } else {
                    if (activity.moreDialog != null) {
                        activity.moreDialog.dismiss();
                    }
                    activity.buyDialog = new HoldFundBuyDialog(activity, activity.tradeInfo);
                    activity.buyDialog.show();
                }
                LogEventUtil.sendLog(activity, "dp.gdbtn.buy");
            }
        } else if (id == activity.sellButton.getId()) {
            if (!AppUtils.isRapidClick()) {
                activity.sellFund();
            }
        } else if (id == activity.moreButton.getId()) {
            if (!AppUtils.isRapidClick()) {
                if (activity.buyDialog != null) {
                    activity.buyDialog.dismiss();
                }
                activity.moreDialog = new FundMoreDialog(activity, activity.tradeInfo);
                // The menu callback is given this listener so it can reach the activity when the
                // modify option is chosen.
                activity.moreDialog.setCallback(new MoreMenuListener(this));
                activity.moreDialog.show();

                LogEventUtil.sendLog(activity, "dp.gdbtn.more");
            }

        } else if (id == activity.titleBar.getRightButton().getId()) {
            // Opening fund detail needs both the fund name and code; if either is missing, the
            // click is dropped without logging.
            if (activity.fund == null || activity.fund.getmFundName() == null
                    || activity.fund.getmFundCode() == null) {
                return;
            }

            FundInfo fundInfo = new FundInfo();
            fundInfo.setCode(activity.fund.getmFundCode());
            fundInfo.setName(activity.fund.getmFundName());
            FundDetailLauncher.openFundDetail(activity, fundInfo);
            LogEventUtil.sendLog(activity, "dp.nav.detail");
        } else if (id == activity.bottomCloseTag.getId()) {
            activity.bottomTagLayout.setVisibility(View.GONE);
        }
    }

}
