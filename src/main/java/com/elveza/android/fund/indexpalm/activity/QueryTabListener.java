/*
 * Tab listener for the apply, confirmed and dividend queries. It shows the selected tab after
 * clearing the paging direction.
 */
package com.elveza.android.fund.indexpalm.activity;

import com.elveza.android.fund.ui.MenuSelectListener;

// 申请、成交、分红之间的切换监听
class QueryTabListener implements MenuSelectListener {
    final FundIndexQueryTransationActivity activity;

    QueryTabListener(FundIndexQueryTransationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuSelected(int row) {
        // With -1, the next handler callback takes the fresh-load branch, which replaces the rows
        // and restarts at position 1.
        activity.selectedRow = -1;
        // Rows other than 0 to 2 only reset selectedRow.
        switch (row) {
            case 0:
                activity.showApplyTab();
                break;
            case 1:
                activity.showCfmTab();
                break;
            case 2:
                activity.showDividendTab();
                break;
        }
    }
}
