/*
 * Opens fund search from the ranking screen. It first logs the click and calls setGoBack on the
 * activity, both before the new activity starts.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class RankingSearchClickListener implements View.OnClickListener {
    RankingSearchClickListener(FundMarketRankingActivity fundMarketRankingActivity){
    	activity=fundMarketRankingActivity;
    }

	final FundMarketRankingActivity activity;
	@Override
	public void onClick(View view) {
		ClickEventLogger.logEventOld(activity, activity.tabIndex == 0 ?  "jjph.nav.search" : "jjph.nav.search");
		activity.setGoBack();
        Intent intent = new Intent(activity, FundSearchActivity.class);
        activity.startActivity(intent);

	}

}
