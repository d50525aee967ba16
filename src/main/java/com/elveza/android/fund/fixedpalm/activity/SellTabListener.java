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
    public void onTabSelected(int index) {
        activity.tabIndex = index;
        if (index == 0) {
            // 显示变现列表,	隐藏已预约列表
            ClickEventLogger.logEventOld(activity, "dqb.sell.nav.sell");

            if (!activity.sellLoaded) {
                activity.loadSellData();
                activity.sellLoaded = true;
            }
            activity.assetsList.setVisibility(View.VISIBLE);
            activity.pullableList.setVisibility(View.GONE);

            // The sell tab checks the adapter count but the appointment tab checks appointList, so
            // each empty view follows its own source.
            if (activity.assetsList.getCount() > 0) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // 显示已预约列表, 隐藏变现列表
            ClickEventLogger.logEventOld(activity, "dqb.sell.nav.order");
            if (!activity.appointLoaded) {
                activity.loadAppointData();
                activity.appointLoaded = true;
            }
            activity.assetsList.setVisibility(View.GONE);
            activity.pullableList.setVisibility(View.VISIBLE);

            if (activity.appointList.size() > 0) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
