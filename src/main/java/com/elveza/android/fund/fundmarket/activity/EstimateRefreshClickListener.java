/*
 * Two retry entry points: the refresh button spins and disables itself before asking the loader
 * for its next run, and the empty panel reloads from the initial request index.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;

class EstimateRefreshClickListener implements View.OnClickListener {
    final FundMarketEstimateActivity activity;

    EstimateRefreshClickListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.refreshButton) {
            activity.refreshButton.setRefreshing(true);
            activity.refreshButton.setClickable(false);
            // Without a loader the button stays spinning and unclickable, with nothing scheduled.
            if (activity.loader != null) {
                activity.loader.scheduleNext();
            }
        } else if (v.getId() == activity.emptyLayout.getId()) {
            activity.initialLoad = false;
            activity.loadData(true, activity.typeBeanList.getInitialRequestIndex());
        }
    }
}
