/*
 * Pull-to-refresh handler for FundTransferFromActivity: when a pull starts, it shows progress and
 * asks the activity's transfer helper to request the transferable funds again.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import com.elveza.android.fund.ui.ptrviews.PtrFrame;
import com.elveza.android.fund.ui.ptrviews.PullRefreshHandler;

class FundTransferFromPullListener extends PullRefreshHandler {
    final FundTransferFromActivity activity;

    FundTransferFromPullListener(FundTransferFromActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrame ptrFrame) {
        this.activity.showProgress();
        this.activity.transferHelper.requestTransferableFunds();
    }
}
