/*
 * Forwards a tap on a new-fund row to HotFundFragment.openFundInfo with that row's position, after
 * logging the click under trade.xfjj.pz.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.fundtrade.adapter.HotItemListener;
import com.elveza.android.logevent.ClickEventLogger;

class XfjjPzListener implements HotItemListener {

    final HotFundFragment fragment;

    XfjjPzListener(HotFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i) {
        ClickEventLogger.logEventOld(this.fragment.getActivity(), "trade.xfjj.pz");
        this.fragment.openFundInfo(i);
    }
}
