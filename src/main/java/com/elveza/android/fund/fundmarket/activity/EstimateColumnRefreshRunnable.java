/*
 * Posted task that widens the estimate table's scrollable right part to fit every sort column,
 * then redraws the table from the activity's fund items.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.fundmarket.util.listutil.BaseTypeItem;

class EstimateColumnRefreshRunnable implements Runnable {
    final FundMarketEstimateActivity activity;

    EstimateColumnRefreshRunnable(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Width is visible right width times title count divided by BaseTypeItem.scale, cast to
        // int; e.g. 300 with 6 titles and scale 3 gives 600.
        activity.tableView.setRightPartActualWidth((int) (activity.tableView.getRightPartWidth() * FundMarketEstimateActivity.sortTitles.length / BaseTypeItem.scale));
        activity.tableView.updateTableData(false, null, activity.fundItems);
    }
}
