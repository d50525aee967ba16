/*
 * Opens the fund search screen from the market title bar. It logs an app-wide search event before
 * the launch and a market navigation event after it, the second only while the fragment is still
 * attached.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class SearchClickListener implements View.OnClickListener {
    final MarketHomeFragment owner;

    SearchClickListener(MarketHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(owner.getActivity(), "app.search");
        owner.setGoBack();
        Intent intent = new Intent();
        // The target is named by a string, so renaming that activity breaks this launch only at
        // run time.
        intent.setClassName(owner.getActivity(), "com.elveza.android.fund.fundmarket.activity.FundSearchActivity");
        owner.startActivity(intent);
        owner.setGoBack();
        if (owner.getActivity() != null) {
            ClickEventLogger.logEventOld(owner.getActivity(), "market.nav.search");
        }
    }
}
