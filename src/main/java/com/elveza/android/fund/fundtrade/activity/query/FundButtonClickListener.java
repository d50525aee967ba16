/*
 * Handles a row's purchase button: it logs a click event, then asks the favorites screen to buy
 * the fund at that index, which must lie within its list.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.fundtrade.adapter.SelectedPurchaseListener;
import com.elveza.android.logevent.ClickEventLogger;

class FundButtonClickListener implements SelectedPurchaseListener {
    final FavorFundFragment fragment;

    FundButtonClickListener(FavorFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectedPurchase(int index) {
        ClickEventLogger.logEventOld(fragment.getActivity(),"trade.favor.btn");
        fragment.purchaseFund(index);
    }
}
