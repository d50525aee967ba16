package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

/**
 * Opens the filter screen with the ranking source tag; the result comes back under request code
 * 100.
 */
class RankingSelectClickListener implements View.OnClickListener {
    RankingSelectClickListener(FundMarketRankingActivity fundmarketrankingactivity){
    	activity=fundmarketrankingactivity;
    }

	final FundMarketRankingActivity activity;
	@Override
	public void onClick(View view) {
		Intent localIntent = new Intent(activity, FundSelectedActivity.class);
        localIntent.putExtra("from_type", "jjph");
        activity.startActivityForResult(localIntent, 100);
        ClickEventLogger.logEventOld(activity, "jjph.nav.choice");
	}

}
