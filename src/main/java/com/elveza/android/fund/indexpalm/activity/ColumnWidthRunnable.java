/*
 * Runnable that sets the actual right-part widths of the three query tables and then selects row
 * 0, which shows the apply tab first.
 */
package com.elveza.android.fund.indexpalm.activity;

import com.elveza.android.fund.util.log.DebugLogger;

// 列宽计算
class ColumnWidthRunnable implements Runnable {
    final FundIndexQueryTransationActivity activity;

    ColumnWidthRunnable(FundIndexQueryTransationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Multiplying by 3 and dividing by 3 leaves the width as it is, so the apply and confirmed
        // tables get their measured width.
        activity.applyTable.setRightPartActualWidth(activity.applyTable.getRightPartWidth() * 3 / 3);
        activity.cfmTable.setRightPartActualWidth(activity.cfmTable.getRightPartWidth() * 3 / 3);
        // Widens the dividend table. A measured width of 300 gives 300*4/2.5 = 480.
        activity.dividendTable
                .setRightPartActualWidth((int) (activity.dividendTable.getRightPartWidth() * 4 / 2.5));
        DebugLogger.debug("width:" + activity.applyTable.getRightPartWidth());
        activity.navClickListener.onMenuSelected(0);
    }
}
