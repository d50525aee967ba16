/*
 * Handles ranking tab switches: it logs the tab, stores its index, then shows the gains view when
 * isFundRankTab holds and the fund-throw view otherwise. A presenter that is already initialized
 * shows its view at once with true. Otherwise the presenter is initialized, and its view is shown
 * with false 500 ms later through a runnable posted on the title bar.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.ui.TabClickCallback;
import com.elveza.android.logevent.ClickEventLogger;

class RankingTabListener implements TabClickCallback {
    RankingTabListener(FundMarketRankingActivity fundMarketRankingActivity){
    	activity = fundMarketRankingActivity;
    }

	final FundMarketRankingActivity activity;
	@Override
	public void onTabClick(int index) {
		// Index 0 logs "jjph.nav.jjph"; any other index logs "jjph.nav.dtph".
		ClickEventLogger.logEventOld(activity, index != 0 ? "jjph.nav.dtph" : "jjph.nav.jjph");
		activity.tabIndex = index;
        if (activity.isFundRankTab())
        {
            if (activity.gainsPresenter.initialized)
            {
            	activity.showGainsView(true);
            } else
            {
            	activity.gainsPresenter.initData();
            	activity.titleBar.postDelayed(new ShowGainsViewRunnable(this), 500L);
            }
        } else
        if (activity.fundThrowPresenter.isInit)
        {
        	activity.showFundThrowView(true);
        } else
        {
        	activity.fundThrowPresenter.init();
        	activity.titleBar.postDelayed(new ShowFundThrowViewRunnable(this), 500L);
        }
	}

}
