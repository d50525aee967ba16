/*
 * Handles the confirm button of the add-to-watchlist dialog. It adds the fund through the owner
 * unless the watchlist already holds its code, in which case it shows a second dialog saying so.
 */
package com.elveza.android.fund.fundmarket.util.favorite;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.elveza.android.fund.util.account.WatchlistManager;

class AddDialogConfirmListener implements DialogInterface.OnClickListener {
	
	final FundWatchToggle owner;
	
	AddDialogConfirmListener(FundWatchToggle owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The watchlist is checked again at confirm time, so a code added since the dialog opened
		// is not added twice.
		if (WatchlistManager.getInstance().hasEntryCode(owner.fund.getmFundCode())) {
			new AlertDialog.Builder(owner.activity)
					.setMessage("该基金已加入自选基金")
					.setPositiveButton("返回", new AlreadyAddedReturnListener(this)).show();
			// The confirm dialog closes while the notice stays open.
			dialog.cancel();
		} else {
			owner.addFund(owner.bundle, owner.handler, false);
			dialog.cancel();
		}
		
	}
}
