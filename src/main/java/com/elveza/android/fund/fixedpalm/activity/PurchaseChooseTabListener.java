/*
 * Switches the purchase choose list to another period tab: on a real change it resets the shared
 * index, updates the rate label, stores the period, refreshes the adapter and logs a per-tab
 * event.
 */
package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.bean.fundtrade.FixedFundChooseData;
import com.elveza.android.fund.ui.MenuSelectListener;
import com.elveza.android.logevent.ClickEventLogger;

class PurchaseChooseTabListener implements MenuSelectListener {
	final FundFixedFundPurchaseChooseActivity activity;
	
	PurchaseChooseTabListener(FundFixedFundPurchaseChooseActivity activity){
		this.activity=activity;
	}

	@Override
	public void onMenuSelected(int index) {
		// Compared as a byte because periodIndex is a byte; reselecting the current tab does
		// nothing.
		if (activity.periodIndex != (byte) index) {
			// Resetting the shared static index to 0 also picks the first entry of
			// annualRateLabels for the label below; tab indexes beyond 4 still refresh but log
			// nothing.
			FixedFundChooseData.index = 0;
			activity.sevenDaysProfitView.setText(FundFixedFundPurchaseChooseActivity.annualRateLabels[FixedFundChooseData.index]);
			activity.periodIndex = (byte) index;
			activity.refreshAdapter((byte) index);
			switch (index) {
			case 0:
				ClickEventLogger.logEventOld(activity, "dqb.buy.all");
				break;
			case 1:
				ClickEventLogger.logEventOld(activity, "dqb.buy.7d");
				break;
			case 2:
				ClickEventLogger.logEventOld(activity, "dqb.buy.14d");
				break;
			case 3:
				ClickEventLogger.logEventOld(activity, "dqb.buy.1m");
				break;
			case 4:
				ClickEventLogger.logEventOld(activity, "dqb.buy.2m");
				break;

			default:
				break;
			}
		}
	}
}
