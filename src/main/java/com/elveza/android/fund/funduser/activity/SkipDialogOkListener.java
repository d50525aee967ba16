/*
 * Handles the skip button: closes the dialog that the parent listener stored on the activity, then
 * sends message 10003 to the activity's handler, the same message confirming sends.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.DialogInterface;

class SkipDialogOkListener implements DialogInterface.OnClickListener {
	final GestureSkipDialogClickListener parent;
	SkipDialogOkListener(GestureSkipDialogClickListener parent){
		super();
		this.parent=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.dialog.cancel();
		parent.activity.dialog.dismiss();
		parent.activity.handler.sendEmptyMessage(10003);
	}
}
