/*
 * Closes the filter screen. With an adapter it first publishes the chosen company names and
 * can-buy flag through AppConfig, saves the flag and sets result 100 for the caller; both paths
 * save scroll position and go back.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;

import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

class SelectedDoneClickListener implements View.OnClickListener {
    final FundSelectedActivity activity;

    SelectedDoneClickListener(FundSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.companyAdapter != null) {
            AppConfig.pendingMessage = activity.companyAdapter.getSelectedNames();
            // AppConfig.enableLog serves as the global can-buy filter that the market handlers
            // read for their empty-state text.
            AppConfig.enableLog = activity.canBuy;
            activity.saveCanBuyFlag(AppConfig.enableLog);
            activity.setResult(100);
            activity.saveScrollPosition();
            activity.setGoBack();
            GoBackStack.goBack(activity);
            if (activity.fromType != null && activity.fromType.length() > 0) {
                ClickEventLogger.logEventOld(activity, activity.fromType + ".choice.done");
            }
        } else {
            activity.saveScrollPosition();
            activity.setGoBack();
            GoBackStack.goBack(activity);
        }
    }
}
