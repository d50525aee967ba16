/*
 * Clickable span on the confirm screen that opens a SuperTransferHintDialog built from the
 * activity's transferable fund code and its fundInfo code.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.text.style.ClickableSpan;
import android.view.View;

import com.elveza.android.fund.fundtrade.ui.SuperTransferHintDialog;

class FundCodeSpan extends ClickableSpan {
	final FundTransferConfirmActivity activity;

	FundCodeSpan(FundTransferConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		SuperTransferHintDialog dialog = new SuperTransferHintDialog(activity, activity.transferable.getFundCode(),
				activity.fundInfo.getCode());
		dialog.show();
	}

}
