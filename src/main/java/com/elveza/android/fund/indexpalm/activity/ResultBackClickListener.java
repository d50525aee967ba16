/*
 * Click listener that sends the purchase result screen on to the holding detail through the
 * activity's openHoldDetail.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.view.View;

// 返回持仓详情监听
class ResultBackClickListener implements View.OnClickListener {
    final FundIndexPurchaseResultActivity activity;

    ResultBackClickListener(FundIndexPurchaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View source) {
        activity.openHoldDetail();
    }
}
