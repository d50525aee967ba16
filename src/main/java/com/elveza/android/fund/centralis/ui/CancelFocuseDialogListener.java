/*
 * Handles the confirm button of the cancel-follow dialog: it sends the cancel request for the
 * captured item and closes the dialog the owner stores in its dialog field.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.DialogInterface;

import com.elveza.android.fund.centralis.ui.bean.FundHotCombinationItem;

class CancelFocuseDialogListener implements android.content.DialogInterface.OnClickListener {
	final FundHotCombinationView owner;
	final int position;
	final FundHotCombinationItem item;
	
	CancelFocuseDialogListener(FundHotCombinationView view, int position, FundHotCombinationItem item) {
		this.owner = view;
		this.position = position;
		this.item = item;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		owner.cancelAttention(position, item);
		// Disabling the follow area blocks repeat taps until either result handler re-enables it
		// with setItemClickable(position, true).
		owner.setItemClickable(position, false);
		owner.dialogHelper.cancelDialog(owner.dialog);
		owner.dialog.dismiss();
	}

}
