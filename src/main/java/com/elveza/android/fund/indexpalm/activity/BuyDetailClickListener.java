/*
 * Click listener that logs a click event and then opens the purchase detail web page, built from
 * the fund type base URL plus the current fund's code.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.view.View;

// 购买详情点击监听
class BuyDetailClickListener implements View.OnClickListener {
    final FundIndexPurchasePayActivity activity;

    BuyDetailClickListener(FundIndexPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.elveza.android.logevent.ClickEventLogger.logEventOld(activity, "zsb.buy.jine.detail");
        // 跳转购买详情页
        com.elveza.android.fund.util.FundWebLauncher.openUrl(activity,
                com.elveza.android.fund.util.UrlConfig.getFundTypeUrl()
                        + "buyinfo.html?id=" + activity.fund.getmFundCode());
    }
}
