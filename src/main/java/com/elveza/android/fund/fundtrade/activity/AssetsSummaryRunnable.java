/*
 * Writes income figures into the fragment's text views as a task, reading the views and the
 * fragment's totalBenifit when run rather than when built.
 */
package com.elveza.android.fund.fundtrade.activity;

import com.elveza.android.fund.util.TextFormatUtil;

class AssetsSummaryRunnable implements Runnable {
	final FundTradeMainFragment fragment;
	final double dayIncome;
	final double holdIncome;
	final double accumulatedIncome;
	

	AssetsSummaryRunnable(FundTradeMainFragment fragment, double dayIncome, double holdIncome, double accumulatedIncome) {
		this.fragment = fragment;
		this.dayIncome = dayIncome;
		this.holdIncome = holdIncome;
		this.accumulatedIncome = accumulatedIncome;
	}

	@Override
	public void run() {
		// dayIncome is shown in totalValueView through formatAmountTier10M, while the three profit
		// views below go through the fragment's formatProfit.
		fragment.totalValueView.setText(TextFormatUtil.formatAmountTier10M(dayIncome));
		// tmpProfitView shows the fragment's current totalBenifit, not a constructor argument.
		fragment.formatProfit(fragment.tmpProfitView, fragment.totalBenifit);
		fragment.formatProfit(fragment.profitView, holdIncome);
		fragment.formatProfit(fragment.yesterdayProfitView, accumulatedIncome);
	}
}
