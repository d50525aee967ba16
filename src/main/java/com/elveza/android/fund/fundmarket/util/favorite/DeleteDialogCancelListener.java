/*
 * Handles the cancel button of the remove dialog: it hands the fund, still in the watchlist, back
 * through the owner's handler, then cancels the dialog.
 */
package com.elveza.android.fund.fundmarket.util.favorite;

import android.content.DialogInterface;
import android.os.Message;

class DeleteDialogCancelListener implements DialogInterface.OnClickListener {
	
	final FundWatchToggle owner;
	
	DeleteDialogCancelListener(FundWatchToggle owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.handler != null) {
			Message message = new Message();
			owner.bundle.putSerializable("stock", owner.fund);
			message.obj = owner.bundle;
			owner.handler.sendMessage(message);
		}
		dialog.cancel();
	}
}
