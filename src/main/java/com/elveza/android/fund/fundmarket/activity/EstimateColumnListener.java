/*
 * Table position-change callback tied to the estimate activity; it receives the left and right
 * visible column indices but does nothing with them.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.ui.table.PositionChangeListener;

class EstimateColumnListener implements PositionChangeListener {
    final FundMarketEstimateActivity activity;
    private int selectedColumn;

    EstimateColumnListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
        this.selectedColumn = 0;
    }

    @Override
    public void onPositionChanged(int leftIndex, int rightIndex) {
    }
}
