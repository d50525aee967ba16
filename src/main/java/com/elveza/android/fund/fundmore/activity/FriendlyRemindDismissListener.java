/*
 * Dialog button handler for the reminder screen that dismisses the dialog when one is given and
 * ignores a null dialog.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

class FriendlyRemindDismissListener implements DialogInterface.OnClickListener {
	final FundFriendlyRemindActivity activity;
	FriendlyRemindDismissListener(FundFriendlyRemindActivity a) { activity = a; }
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if(dialog!=null)
			dialog.dismiss();
	}
}
