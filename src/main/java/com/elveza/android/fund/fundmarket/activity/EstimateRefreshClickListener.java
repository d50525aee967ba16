package com.elveza.android.fund.fundmarket.activity;

import android.view.View;

/**
 * One listener is shared by the refresh control and the empty-state layout.
 */
class EstimateRefreshClickListener implements View.OnClickListener {
    final FundMarketEstimateActivity activity;

    EstimateRefreshClickListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The refresh view is matched by reference, and the empty layout by view id.
        if (v == activity.refreshView) {
            activity.refreshView.setRefreshing(true);
            // The refresh control is not clickable while a refresh is in progress, which stops
            // repeated refreshes.
            activity.refreshView.setClickable(false);
            if (activity.fundListListener != null) {
                activity.fundListListener.refresh(false);
            }
        } else if (v.getId() == activity.emptyLayout.getId()) {
            // A retry from the empty screen reloads from the first page without the loading
            // overlay.
            activity.showLoading = false;
            activity.loadPage(true, activity.listRequest.getInitialRequestIndex());
        }
    }
}
