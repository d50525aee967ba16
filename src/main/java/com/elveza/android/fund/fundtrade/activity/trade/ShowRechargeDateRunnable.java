/*
 * Fills the cash-bag name, the confirm date and the bank text into the confirm screen's views,
 * then makes the recharge-date container visible. The values are fixed when the runnable is
 * created, and the views change only when run executes.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;

import com.elveza.android.fund.fundtrade.FundTradeIds;

class ShowRechargeDateRunnable implements Runnable {

	final FundRedemptionConfirmActivity activity;
	final String rechargeDate;
	final String rechargeBank;

	ShowRechargeDateRunnable(FundRedemptionConfirmActivity activity, String rechargeDate, String rechargeBank) {
		this.activity = activity;
		this.rechargeDate = rechargeDate;
		this.rechargeBank = rechargeBank;
	}

	@Override
	public void run() {
		activity.hqbNameView.setText(activity.cashBagName);
		activity.confirmDateView.setText(rechargeDate);
		activity.rechargeConfirmDateView.setText(rechargeBank);
		activity.findViewById(FundTradeIds.f_redemption_recharge_date_container).setVisibility(View.VISIBLE);
	}

}
