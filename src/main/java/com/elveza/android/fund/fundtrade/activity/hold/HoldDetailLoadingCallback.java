/*
 * Lets the holdings detail loading board start a new share-detail request from headerFragment once
 * loading ends; headerFragment must already be set.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import com.elveza.android.fund.ui.loading.LoadingFinishListener;

/***
 * 加载完成后回调，请求头部持仓数据。
 */
class HoldDetailLoadingCallback implements LoadingFinishListener {
    final FundHoldDetailActivity activity;

    HoldDetailLoadingCallback(FundHoldDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingFinish() {
        activity.headerFragment.requestShareDetail();
    }
}
