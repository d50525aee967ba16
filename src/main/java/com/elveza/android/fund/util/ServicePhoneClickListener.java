/*
 * Dials a fixed number string when clicked, then dismisses the owner's current dialog.
 * postServicePhoneDialog stores an Activity as the owner's context, which is what makes the
 * Activity cast succeed.
 */
package com.elveza.android.fund.util;

import android.app.Activity;
import android.content.DialogInterface;

class ServicePhoneClickListener implements DialogInterface.OnClickListener {

	final DialogManager owner;

	ServicePhoneClickListener(DialogManager owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.dialPhone((Activity) owner.context, "55501");
		owner.dismissDialog();
	}

}
