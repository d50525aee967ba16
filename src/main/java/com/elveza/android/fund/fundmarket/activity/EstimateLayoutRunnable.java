/*
 * Sizes the right part of the estimate table and then fills it with the activity's fund items.
 */
package com.elveza.android.fund.fundmarket.activity;

class EstimateLayoutRunnable implements Runnable
{
    EstimateLayoutRunnable(FundMarketEstimateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Width is the measured right-part width times the number of sort titles, divided by
        // columnWeight, then truncated to int. For example, 600 × 6 / 4 gives 900.
        activity.tableView.setRightPartActualWidth((int) (
                activity.tableView.getRightPartWidth() * (activity.sortTitles).length / activity.columnWeight));
        // Data is loaded only after the actual width is set, so rows are laid out at the new
        // width.
        activity.tableView.updateTableData(false, null, activity.fundItems);
    }

    final FundMarketEstimateActivity activity;
}
