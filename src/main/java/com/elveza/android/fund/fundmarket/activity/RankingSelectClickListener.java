/*
 * Opens the FundSelectedActivity filter screen from the ranking screen with from_type "jjph" and
 * request code 100, then logs the click. The result returns through the ranking activity's
 * onActivityResult.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class RankingSelectClickListener implements View.OnClickListener {
    RankingSelectClickListener(FundMarketRankingActivity fundMarketRankingActivity){
    	activity=fundMarketRankingActivity;
    }

	final FundMarketRankingActivity activity;
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, FundSelectedActivity.class);
        intent.putExtra("from_type", "jjph");
        activity.startActivityForResult(intent, 100);
        ClickEventLogger.logEventOld(activity, "jjph.nav.choice");
	}

}
