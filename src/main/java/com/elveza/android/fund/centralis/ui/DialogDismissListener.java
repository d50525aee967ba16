/*
 * Handles the keep-following button of the cancel dialog. It only closes the owner's current
 * dialog and leaves the follow state unchanged.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
	final FundHotCombinationView owner;
	
	DialogDismissListener(FundHotCombinationView view) {
		this.owner = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.dialogHelper.cancelDialog(owner.dialog);
		owner.dialog.dismiss();
	}
}
