/*
 * Handles the return button of the "already added" notice: it hands the fund back through the
 * original owner's handler, reached through the confirm listener that opened the notice.
 */
package com.elveza.android.fund.fundmarket.util.favorite;

import android.content.DialogInterface;
import android.os.Message;

class AlreadyAddedReturnListener implements DialogInterface.OnClickListener {
	
	final AddDialogConfirmListener parent;
	
	AlreadyAddedReturnListener(AddDialogConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (parent.owner.handler != null) {
			Message message = new Message();
			// No watchlist change happened, so the fund goes back with the add flag it already
			// had.
			parent.owner.bundle.putSerializable("stock", parent.owner.fund);
			message.obj = parent.owner.bundle;
			parent.owner.handler.sendMessage(message);
		}
	}
}
