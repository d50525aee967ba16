/*
 * Opens the guide page when the market title bar's left special button is tapped. It starts the ad
 * activity by class name with the guide URL and the ad id stored under "market-xszn", then calls
 * setGoBack on the fragment and logs the click.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.logevent.ClickEventLogger;

class AdClickListener implements View.OnClickListener {
    final MarketHomeFragment owner;

    AdClickListener(MarketHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClassName(owner.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("commonurl", UrlConfig.refresherGuideUrl);
        intent.putExtra("adid",
                PrefsHelper.getPreferences(owner.getActivity()).getString("market-xszn", null));
        owner.startActivity(intent);
        owner.setGoBack();
        // Only the log call checks for a detached fragment; startActivity and setGoBack above run
        // unchecked.
        if (owner.getActivity() != null) {
            ClickEventLogger.logEventOld(owner.getActivity(), "market.nav.xszn");
        }
    }
}
