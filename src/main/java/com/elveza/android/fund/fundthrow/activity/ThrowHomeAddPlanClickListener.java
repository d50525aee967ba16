/*
 * Click handler for the add-plan entries of the plan list. The option given at construction picks
 * the screen: 0 opens FundThrowFundSelectActivity, 1 opens the index purchase choose screen by
 * class name with from=fundthrow, and 2 opens FundThrowActivity. Each of these logs its own event.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * 实现功能：添加定投
 */
class ThrowHomeAddPlanClickListener implements View.OnClickListener {
    final ThrowHomePlanListAdapter adapter;
    final int option;

    ThrowHomeAddPlanClickListener(ThrowHomePlanListAdapter adapter, int option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
	    // When isRapidClick reports a rapid click, the tap ends here, before setGoBack or any
	    // logging.
	    if (AppUtils.isRapidClick())
		    return;
        adapter.activity.setGoBack();
        switch (option) {
            case 0:
                ClickEventLogger.logEventOld(adapter.activity, "trade.regular.hqb");
                adapter.activity.startActivity(new Intent(adapter.activity, FundThrowFundSelectActivity.class));
                break;
            case 1:
                ClickEventLogger.logEventOld(adapter.activity, "trade.regular.zsb");
                Intent intent = new Intent();
                intent.setClassName(adapter.activity,
                        "com.elveza.android.fund.indexpalm.activity.FundIndexPalmPurchaseChooseActivity");
                adapter.activity.startActivity(intent.putExtra("from", "fundthrow"));
                break;
            case 2:
                ClickEventLogger.logEventOld(adapter.activity, "trade.regular.jijin");
                adapter.activity.startActivity(new Intent(adapter.activity, FundThrowActivity.class));
                break;
            // Any other option returns after setGoBack has already run, but logs and starts
            // nothing.
            default:
                return;
        }
    }

}
