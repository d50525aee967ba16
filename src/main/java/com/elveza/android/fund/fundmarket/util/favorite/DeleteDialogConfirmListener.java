/*
 * Handles the confirm button of the remove dialog by removing the fund locally and then closing
 * the dialog.
 */
package com.elveza.android.fund.fundmarket.util.favorite;

import android.content.DialogInterface;

class DeleteDialogConfirmListener implements DialogInterface.OnClickListener {
	
	final FundWatchToggle owner;
	
	DeleteDialogConfirmListener(FundWatchToggle owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the local list and file change here. No remote sync is started on this path.
		owner.removeFund(owner.bundle, owner.handler, false);
		dialog.cancel();
	}
}
