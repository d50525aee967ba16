/*
 * Handles a tap on a favorites row: it logs an event, then opens the fund detail list holding
 * every listed fund, starting at the tapped position.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.fundtrade.adapter.SelectedItemListener;
import com.elveza.android.logevent.ClickEventLogger;

class PzClickListener implements SelectedItemListener {
    final FavorFundFragment fragment;

    PzClickListener(FavorFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectedItemClick(int position) {
        ClickEventLogger.logEventOld(fragment.getActivity(),"trade.favor.pz");
        fragment.showFundsAt(position);
    }
}
