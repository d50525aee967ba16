/*
 * Swallows clicks: installing it makes a view clickable but does nothing when it is tapped.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final FundFixedFundSellResultActivity activity;

    EmptyClickListener(FundFixedFundSellResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //此为屏蔽用
    }
}
