/*
 * On any dialog button, dismisses the task's dialog, empties its password field and posts the
 * task's retry message after 50 ms.
 */
package com.elveza.android.fund.util;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

	final ForgetPasswordDialogTask task;

	DialogClickListener(ForgetPasswordDialogTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.callback.dismissDialog();
		task.passwordInput.setText("");
		task.handler.sendEmptyMessageDelayed(task.retryCode, 50);
	}

}
