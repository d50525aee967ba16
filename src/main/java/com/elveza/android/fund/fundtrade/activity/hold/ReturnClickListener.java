/*
 * Handles the back button of the holdings detail screen: a click first navigates back through
 * ActivityNavigator, then sends the "dp.nav.return" log event.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.ActivityNavigator;

/**
 * 注意这里的listener不是动画监听器，而是点击监听器
 */
class ReturnClickListener implements android.view.View.OnClickListener {
    final FundHoldDetailActivity activity;

    ReturnClickListener(FundHoldDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.goBack(activity);
        LogEventUtil.sendLog(activity, "dp.nav.return");
    }
}
