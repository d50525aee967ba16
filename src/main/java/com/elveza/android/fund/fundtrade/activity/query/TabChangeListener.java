/*
 * Switches between the quick-purchase list at index 0 and the product-area list at any other
 * index, storing the index on the activity and logging each switch.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.view.View;

import com.elveza.android.fund.fundtrade.ui.OnSortChangedListener;
import com.elveza.android.logevent.ClickEventLogger;

class TabChangeListener implements OnSortChangedListener {
    final FundTradePurchaseMainActivity activity;

    TabChangeListener(FundTradePurchaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSortChanged(int index) {
        activity.tabIndex = index;
        if (index == 0) {//快速购买列表
            ClickEventLogger.logEventOld(activity, "trade.buy.ksgm");
            activity.fastPurchaseLayout.setVisibility(View.VISIBLE);
            activity.productPurchaseLayout.setVisibility(View.GONE);
        } else {//购买专区列表
            ClickEventLogger.logEventOld(activity, "trade.buy.cpfl");
            activity.fastPurchaseLayout.setVisibility(View.GONE);
            activity.productPurchaseLayout.setVisibility(View.VISIBLE);
            // Opening the product area clears the search text and drops the search box's focus.
            activity.searchBox.setText("");
            activity.searchBox.clearFocus();
            // The product list is requested only while productItems is empty, so switching back
            // and forth reuses items already loaded.
            if (activity.productItems.size() == 0) {//没有取过专区信息再重取
                activity.requestSpecialList();
            }
        }
    }
}
