/*
 * Applies a bank-select reply on the UI thread. It re-enables the amount field and the all button,
 * refreshes the hint icon, arrow and selected bank through FundTransferConfirmActivity, and shows
 * the tip as HTML when the reply has one.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.text.Html;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.bean.BankSelectInfo;

class UpdateTipRunnable implements Runnable {

	final FundTransferConfirmActivity activity;
	final BankSelectInfo tipInfo;

	UpdateTipRunnable(FundTransferConfirmActivity activity, BankSelectInfo tipInfo) {
		this.activity = activity;
		this.tipInfo = tipInfo;
	}

	@Override
	public void run() {
		activity.amountEdit.setEnabled(true);
		activity.allButton.setEnabled(true);
		if (activity.hintTextView != null) {
			activity.addHintIcon();
		}
		activity.updateArrowVisibility();
		activity.showSelectedBank();
		// A null tip leaves whatever text the tip view already had.
		if (tipInfo.getTip() != null) {
			((TextView) activity.findViewById(FundTradeIds.tip)).setText(Html.fromHtml(tipInfo.getTip()));
		}
	}
}
