/*
 * Forwards a purchase-button click on a new-fund row to HotFundFragment.openPurchase with that
 * row's position, after logging the click under trade.xfjj.btn.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.fundtrade.adapter.HotPurchaseListener;
import com.elveza.android.logevent.ClickEventLogger;

class XfjjBtnListener implements HotPurchaseListener {

    final HotFundFragment fragment;

    XfjjBtnListener(HotFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchase(int i) {
        ClickEventLogger.logEventOld(this.fragment.getActivity(), "trade.xfjj.btn");
        this.fragment.openPurchase(i);
    }
}
