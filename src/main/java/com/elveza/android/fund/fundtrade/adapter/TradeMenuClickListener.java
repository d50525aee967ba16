/*
 * Click handler for the trade menu entries of a MenuPagerAdapter. It reads an Integer tag from the
 * clicked view, logs a click event for most entries, builds an Intent for the matching screen and
 * starts it from the adapter's context. Tags 0 to 7 each map to one screen. A missing or
 * non-Integer tag, or any other number, starts nothing. When the context implements
 * GoBackListener, setGoBack is called before the activity starts.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.fundthrow.activity.FundThrowHomeActivity;
import com.elveza.android.fund.fundtrade.activity.FundMyHoldProductsActivity;
import com.elveza.android.fund.fundtrade.activity.dividend.FundDividendMainActivity;
import com.elveza.android.fund.fundtrade.activity.query.FundCancelMainActivity;
import com.elveza.android.fund.fundtrade.activity.query.FundTradePurchaseMainActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionActivity;
import com.elveza.android.fund.fundtrade.activity.transfer.FundTransferFromActivity;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.logevent.ClickEventLogger;

class TradeMenuClickListener implements View.OnClickListener {

    final MenuPagerAdapter adapter;

    TradeMenuClickListener(MenuPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag carries the menu entry index; views without one, or with a tag of another type,
        // are ignored.
        Object tag = view.getTag();
        if (tag == null || !(tag instanceof Integer))
            return;
        int tid = ((Integer) tag).intValue();

        Intent intent = null;
        // Example: tag 1 with showBadge false logs "trade.btn.sell" and opens
        // FundRedemptionActivity; tag 8 matches no case, so nothing is logged or started.
        switch (tid) {
            case 0:// 买基金
                // The analytics key prefix depends on adapter.showBadge, so one menu logs under two
                // event namespaces.
                ClickEventLogger.logEventOld(adapter.context, adapter.showBadge?"jjcp.btn.buy":"trade.btn.buy");
                intent = new Intent(adapter.context, FundTradePurchaseMainActivity.class);
                break;
            case 1:// 卖基金
                ClickEventLogger.logEventOld(adapter.context, adapter.showBadge ? "jjcp.btn.sell" : "trade.btn.sell");
                intent = new Intent(adapter.context, FundRedemptionActivity.class);
                break;
            // This entry logs no click event, unlike the others.
            case 2:// 持仓
                // The target depends on whether the adapter's badge text is visible. When it is
                // visible, FundMyHoldProductsActivity opens with extra "from" set to 4. Otherwise
                // FundAdActivity is started by class name with the mobile API URL from UrlConfig
                // under "commonurl".
                if (adapter.badgeText.getVisibility() == View.VISIBLE) {
                    intent = new Intent(adapter.context, FundMyHoldProductsActivity.class);
                    intent.putExtra("from", 4);
                } else {
                    intent = new Intent();
                    intent.setClassName(adapter.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                    intent.putExtra("commonurl", UrlConfig.getMobileApiUrl());
                }
                break;
            case 3:// 定投
                ClickEventLogger.logEventOld(adapter.context,  adapter.showBadge ? "jjcp.btn.regular" : "trade.btn.regular");
                intent = new Intent(adapter.context, FundThrowHomeActivity.class);
                break;
            case 4:// 交易查询
                ClickEventLogger.logEventOld(adapter.context, adapter.showBadge ? "jjcp.btn.query" : "trade.btn.query");
                // FundAdActivity is named by a string here, so a change to that class name is not
                // caught at compile time; this entry passes "html5type" as 4 instead of a URL.
                intent = new Intent();
                intent.setClassName(adapter.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("html5type", 4);
                break;
            case 5:// 撤单
                ClickEventLogger.logEventOld(adapter.context,  adapter.showBadge ? "jjcp.btn.repeal" : "trade.btn.repeal");
                intent = new Intent(adapter.context, FundCancelMainActivity.class);
                break;
            case 6:// 转换
                ClickEventLogger.logEventOld(adapter.context, adapter.showBadge ? "jjcp.btn.zh" : "trade.btn.zh");
                intent = new Intent(adapter.context, FundTransferFromActivity.class);
                break;
            case 7:// 分红设置
                ClickEventLogger.logEventOld(adapter.context, adapter.showBadge ? "jjcp.btn.fh" : "trade.btn.fh");
                intent = new Intent(adapter.context, FundDividendMainActivity.class);
                break;
        }

        // Remains null for any tag outside 0 to 7, which leaves the click with no effect.
        if (intent != null) {
            // Only contexts implementing GoBackListener are told through setGoBack, and that
            // always happens before startActivity.
            if (adapter.context instanceof GoBackListener) {
                ((GoBackListener) adapter.context).setGoBack();
            }
            adapter.context.startActivity(intent);
        }
    }
}
