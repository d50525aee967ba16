/*
 * Handles keys on the remove dialog: the back key reports the fund, still in the watchlist,
 * through the owner's handler.
 */
package com.elveza.android.fund.fundmarket.util.favorite;

import android.content.DialogInterface;
import android.os.Message;
import android.view.KeyEvent;

class DeleteDialogKeyListener implements DialogInterface.OnKeyListener {
	
	final FundWatchToggle owner;
	
	DeleteDialogKeyListener(FundWatchToggle owner) {
		this.owner = owner;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && owner.handler != null) {
			Message message = new Message();
			owner.bundle.putSerializable("stock", owner.fund);
			message.obj = owner.bundle;
			owner.handler.sendMessage(message);
		}
		// Returning false lets the dialog's default back handling close it.
		return false;
	}
}
