/*
 * Pull-to-refresh callback for the redeem chooser's scroll view. Every pull calls the activity's
 * onDownloadComplete without checking any refresh state, so all refresh behaviour lives in that
 * method.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.widget.ScrollView;

import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshCallback;

class RedeemRefreshListener implements PullToRefreshCallback<ScrollView> {
    final FundIndexPalmRedeemChooseActivity activity;

    RedeemRefreshListener(FundIndexPalmRedeemChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 执行刷新
        activity.onDownloadComplete();
    }
}
