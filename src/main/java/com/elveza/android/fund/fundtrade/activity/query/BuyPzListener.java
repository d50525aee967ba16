/*
 * Forwards a row click at a list position from the fund rank adapter to its fragment's
 * openFundAtPosition, after logging the click under the key trade.buy.pz.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.fundtrade.adapter.FundRankItemClickListener;
import com.elveza.android.logevent.ClickEventLogger;

class BuyPzListener implements FundRankItemClickListener {

    final FundRankFragment fragment;

    BuyPzListener(FundRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i) {
        ClickEventLogger.logEventOld(this.fragment.getActivity(), "trade.buy.pz");
        this.fragment.openFundAtPosition(i);
    }
}
