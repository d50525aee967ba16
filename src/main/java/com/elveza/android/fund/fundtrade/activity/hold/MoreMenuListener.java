/*
 * Forwards the more menu's modify action to the holding detail activity's requestDividend,
 * reaching the activity through the click listener that created this callback.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import com.elveza.android.fund.fundtrade.ui.FundMoreCallback;

class MoreMenuListener implements FundMoreCallback {

    final HoldDetailClickListener listener;

    MoreMenuListener(HoldDetailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onModify() {
        listener.activity.requestDividend();
    }

}
