/*
 * Handles a tap on one of FundCategoryTab's tabs. Positions 0 to 2 log a named click event, then
 * the tab's pager moves to the tapped position.
 */
package com.elveza.android.fund.ui;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class TabBuyClickListener implements View.OnClickListener {
	final FundCategoryTab fundCategoryTab;
	final int position;

	TabBuyClickListener(FundCategoryTab realFundCategoryTab, int tabPosition) {
		fundCategoryTab = realFundCategoryTab;
		position = tabPosition;
	}

	@Override
	public void onClick(View v) {
		switch (position) {
			case 0:
				// 热销基金
				ClickEventLogger.logEventOld(fundCategoryTab.context,"trade.buy.hot");
				break;
			case 1:
				// 最新基金
				ClickEventLogger.logEventOld(fundCategoryTab.context,"trade.buy.new");
				break;
			case 2:
				// 收藏基金
				ClickEventLogger.logEventOld(fundCategoryTab.context,"trade.buy.favor");
				break;
			default:
				break;
		}
		// The page switch runs for every position, including ones that log no event.
		fundCategoryTab.viewPager.setCurrentItem(position);
	}
}
