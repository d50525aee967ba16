/*
 * Dialog button handler for the more-list screen; every button press simply dismisses the dialog
 * that raised it.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

class FundMoreListDismissListener implements DialogInterface.OnClickListener {
	final FundMoreListActivity activity;
	FundMoreListDismissListener(FundMoreListActivity a) { activity = a; }
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
