/*
 * Switches the sell-and-appoint page between its two tabs. Index 0 shows assetsList and hides
 * pullableList, and every other index does the reverse. Each switch records the index in
 * jumpIndex, logs a click event, and sets the no-fund layout from the data behind the tab being
 * shown.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

import com.elveza.android.fund.ui.NavigateClickListener;
import com.elveza.android.logevent.ClickEventLogger;

class SellTabListener implements NavigateClickListener {
    final FundFixedFundSellAndAppointActivity activity;

    SellTabListener(FundFixedFundSellAndAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index) {
        activity.jumpIndex = index;
        if (index == 0) {
            // 显示变现列表,	隐藏已预约列表
            ClickEventLogger.logEventOld(activity, "dqb.sell.nav.sell");

            // hasLoaded is set right after requestAssets is called, not when data arrives. So
            // while the flag stays true, returning to this tab makes no new assets request.
            if (!activity.hasLoaded) {
                activity.requestAssets();
                activity.hasLoaded = true;
            }
            activity.assetsList.setVisibility(View.VISIBLE);
            activity.pullableList.setVisibility(View.GONE);

            // The sell tab checks the adapter count but the appointment tab checks appointPlans, so
            // each empty view follows its own source.
            if (activity.assetsList.getCount() > 0) {
                activity.noFundLayout.setVisibility(View.GONE);
            } else {
                activity.noFundLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // 显示已预约列表, 隐藏变现列表
            ClickEventLogger.logEventOld(activity, "dqb.sell.nav.order");
            // pendingRefresh guards requestAppointList the same way: once it is true, later visits
            // show the existing appointPlans without a new request.
            if (!activity.pendingRefresh) {
                activity.requestAppointList();
                activity.pendingRefresh = true;
            }
            activity.assetsList.setVisibility(View.GONE);
            activity.pullableList.setVisibility(View.VISIBLE);

            // If the request has not delivered rows yet, appointPlans is empty and the empty view
            // shows; UpdateListRunnable hides it once rows are added.
            if (activity.appointPlans.size() > 0) {
                activity.noFundLayout.setVisibility(View.GONE);
            } else {
                activity.noFundLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
