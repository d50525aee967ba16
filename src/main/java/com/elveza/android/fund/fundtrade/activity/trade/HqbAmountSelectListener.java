/*
 * Menu listener for the two buy options. It logs the choice, records it in currentWhat (0 gives
 * 888, 1 gives 999), then sends that value to the activity's handler.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import com.elveza.android.fund.ui.MenuSelectListener;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * 百元/五百元购买按钮的监听器
 */
class HqbAmountSelectListener implements MenuSelectListener {

	final FundRedemptionHqbSelectActivity activity;

	HqbAmountSelectListener(FundRedemptionHqbSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuSelected(int which) {
		switch (which) {
		case 0://百元购买
			
			ClickEventLogger.logEventOld(activity, "hqb.buy.100");
			activity.currentWhat = 888;
			break;
		case 1://五百元购买
			ClickEventLogger.logEventOld(activity, "hqb.buy.500");
			activity.currentWhat = 999;
			break;
		}
		
		// For a which other than 0 or 1, currentWhat keeps its previous value, and that value is
		// sent again.
		activity.handler.sendEmptyMessage(activity.currentWhat);
		
	}

}
