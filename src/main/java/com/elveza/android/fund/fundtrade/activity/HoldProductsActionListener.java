package com.elveza.android.fund.fundtrade.activity;

import android.view.View;

/**
 * @Title: HoldProductsActionListener
 * @Package com.elveza.android.fund.fundtrade.activity
 * @Description: 点击事件
 */
class HoldProductsActionListener implements View.OnClickListener {

    /**
     * Any click on the attached view closes the open menu or goes back.
     */
    final FundMyHoldProductsActivity activity;

    HoldProductsActionListener(FundMyHoldProductsActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores which view was clicked and always makes the same single call.
     */
    @Override
    public void onClick(View v) {
        activity.closeMenuOrGoBack();
    }
}
