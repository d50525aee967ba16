/*
 * Handler for the continue button of the risk warning dialog. It dismisses the dialog and opens
 * the transfer confirm screen with the source fund and the fund held by the FundItemClickListener
 * that showed the warning.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.content.DialogInterface;

class RiskConfirmListener implements DialogInterface.OnClickListener {

	final FundItemClickListener parent;

	RiskConfirmListener(FundItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.adapter.activity.dialogUtil.dismissDialog();
		parent.adapter.activity.transferUtil.openTransferConfirm(parent.adapter.activity.transferInfo, parent.fundInfo,
				null);
	}
}
