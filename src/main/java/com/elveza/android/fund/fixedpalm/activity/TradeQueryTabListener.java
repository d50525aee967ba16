/*
 * Switches the trade query screen to another tab: shows progress, posts 899 to clear the list,
 * resets paging, then queries page 1 for the tab's type.
 */
package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.ui.MenuSelectListener;

class TradeQueryTabListener implements MenuSelectListener {
    final FundFixedTradeQueryActivity activity;
    
    TradeQueryTabListener(FundFixedTradeQueryActivity activity){
    	this.activity=activity;
    }

    @Override
    public void onMenuSelected(int index) {
        activity.showProgress();
        FundFixedTradeQueryActivity.postMessage(activity, 899, null);
        // Paging restarts so the new tab's first result begins a fresh sequence.
        activity.hasMore = false;
        activity.pageIndex = 1;
        // Tabs 0 to 2 map to query types 1 to 3; any other index sends no query and leaves the
        // list cleared.
        switch (index) {
            case 0:
                activity.queryType = 1;
                activity.queryPage(String.valueOf(activity.queryType), activity.pageIndex);
                break;
            case 1:
                activity.queryType = 2;
                activity.queryPage(String.valueOf(activity.queryType), activity.pageIndex);
                break;

            case 2:
                activity.queryType = 3;
                activity.queryPage(String.valueOf(activity.queryType), activity.pageIndex);
                break;
            default:
                break;
        }
    }
}
