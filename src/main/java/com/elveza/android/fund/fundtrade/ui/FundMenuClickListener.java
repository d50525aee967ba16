/*
 * Opens one trade-menu destination per instance, chosen by the menuType fixed at construction:
 * buy, sell, holdings, regular investment, query, cancel, transfer or dividend. Each tap logs a
 * click event for that type and starts the matching screen from the stored activity. Taps are
 * ignored while AppUtils.isRapidClick reports a repeat tap.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.fundthrow.activity.FundThrowHomeActivity;
import com.elveza.android.fund.fundtrade.activity.FundMyHoldProductsActivity;
import com.elveza.android.fund.fundtrade.activity.dividend.FundDividendMainActivity;
import com.elveza.android.fund.fundtrade.activity.query.FundCancelMainActivity;
import com.elveza.android.fund.fundtrade.activity.query.FundTradePurchaseMainActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionActivity;
import com.elveza.android.fund.fundtrade.activity.transfer.FundTransferFromActivity;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.logevent.ClickEventLogger;

class FundMenuClickListener implements View.OnClickListener {
    final FundMenuContainer container;
    /**
     * Handled values are 0 through 7. Any other value matches no case, leaves the intent null and
     * makes a tap do nothing.
     */
    final int menuType;
    final Activity activity;

    FundMenuClickListener(FundMenuContainer container, int menuType, Activity activity) {
        this.container = container;
        this.menuType = menuType;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isRapidClick()) {
            return;
        }
        // Starting with null lets the shared check below skip navigation when no case matched.
        Intent intent = null;
        switch (menuType) {
            case 0:
                ClickEventLogger.logEventOld(activity, "trade.btn.buy");
                intent = new Intent(activity, FundTradePurchaseMainActivity.class);
                break;
            case 1:
                ClickEventLogger.logEventOld(activity, "trade.btn.sell");
                intent = new Intent(activity, FundRedemptionActivity.class);
                break;
            case 2:
                ClickEventLogger.logEventOld(activity, "trade.btn.zhb");
                intent = new Intent(activity, FundMyHoldProductsActivity.class);
                // Among the branches, only this one sets a from extra, with value 4.
                intent.putExtra("from", 4);
                break;
            case 3:
                ClickEventLogger.logEventOld(activity, "trade.btn.regular");
                intent = new Intent(activity, FundThrowHomeActivity.class);
                break;
            case 4:
                ClickEventLogger.logEventOld(activity, "trade.btn.query");
                intent = new Intent();
                // Query opens the ad/web activity by class name with html5type 4, instead of a
                // dedicated activity class. No url extra is set in this branch.
                intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("html5type", 4);
                break;
            case 5:
                ClickEventLogger.logEventOld(activity, "trade.btn.repeal");
                intent = new Intent(activity, FundCancelMainActivity.class);
                break;
            case 6:
                ClickEventLogger.logEventOld(activity, "trade.btn.zh");
                intent = new Intent(activity, FundTransferFromActivity.class);
                break;
            case 7:
                ClickEventLogger.logEventOld(activity, "trade.btn.fh");
                intent = new Intent(activity, FundDividendMainActivity.class);
                break;
        }
        if (intent != null) {
            // If the activity implements ActivityNavigator.GoBackListener, setGoBack is called
            // just before navigation. Other activities start the intent without it.
            if (activity instanceof ActivityNavigator.GoBackListener) {
                ((ActivityNavigator.GoBackListener) activity).setGoBack();
            }
            activity.startActivity(intent);
        }
    }
}
