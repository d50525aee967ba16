/*
 * Handles the keep-setup button of the skip dialog by cancelling and dismissing the activity's
 * dialog, reached through the GestureSkipDialogClickListener that built it.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.DialogInterface;

class SkipDialogCancelListener implements DialogInterface.OnClickListener {
	final GestureSkipDialogClickListener parent;
	SkipDialogCancelListener(GestureSkipDialogClickListener parent){
		super();
		this.parent = parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.dialog.cancel();
		parent.activity.dialog.dismiss();
	}
}
