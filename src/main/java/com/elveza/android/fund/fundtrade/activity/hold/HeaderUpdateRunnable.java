/*
 * Delivers a captured TradeConfirmInfo together with the header fragment's root height to the
 * detail callback. The height is read when run executes, not when the runnable is built.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import com.elveza.android.fund.fundtrade.bean.TradeConfirmInfo;

class HeaderUpdateRunnable implements Runnable {

    final FundHoldHeaderFragment fragment;
    final TradeConfirmInfo data;

    HeaderUpdateRunnable(FundHoldHeaderFragment fragment, TradeConfirmInfo data) {

        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        if (fragment.detailCallback != null) {
            fragment.detailCallback.onHeaderUpdate(data, fragment.rootView.getHeight());
        }
    }

}
