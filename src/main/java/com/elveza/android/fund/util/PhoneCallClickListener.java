/*
 * Dials the stored phone number when its dialog button is clicked, then closes the owning
 * DialogManager's current dialog. The owner's context must be an Activity at click time, or the
 * cast throws ClassCastException.
 */
package com.elveza.android.fund.util;

import android.app.Activity;
import android.content.DialogInterface;

class PhoneCallClickListener implements DialogInterface.OnClickListener {

	private final String phoneNumber;
	final DialogManager owner;

	PhoneCallClickListener(DialogManager owner, String phoneNumber) {
		this.owner = owner;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		AppUtils.dialPhone((Activity) owner.context, phoneNumber);
		owner.dismissDialog();
	}
}
