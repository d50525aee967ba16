/*
 * Swap handler for the manager list: after a drag reorder it logs the move, marks the activity as
 * changed and passes the whole reordered row list on.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import com.elveza.android.fund.ui.list.OnSwapListener;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.List;

class MoveListener implements OnSwapListener {
    final FundSelfSelectFundManagerActivity owner;

    MoveListener(FundSelfSelectFundManagerActivity fundSelfSelectFundManagerActivity) {
        owner = fundSelfSelectFundManagerActivity;
    }

    @Override
    public void onSwap(List<String[]> data) {
        ClickEventLogger.logEventOld(owner, "favor.manage.move");
        owner.hasChanged = true;
        // The whole reordered list is handed to reorderFunds, which receives the new order.
        owner.reorderFunds(data);
    }
}
