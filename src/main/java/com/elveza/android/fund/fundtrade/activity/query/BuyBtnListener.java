/*
 * Forwards a purchase-button click at a list position from the fund rank adapter to its fragment's
 * openPurchase, after logging the click under the key trade.buy.btn.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.fundtrade.adapter.FundRankPurchaseListener;
import com.elveza.android.logevent.ClickEventLogger;

class BuyBtnListener implements FundRankPurchaseListener {

    final FundRankFragment fragment;

    BuyBtnListener(FundRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseClick(int i) {
        ClickEventLogger.logEventOld(this.fragment.getActivity(), "trade.buy.btn");
        this.fragment.openPurchase(i);
    }
}
