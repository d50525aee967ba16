/*
 * Dialog button handler for the app-list screen: any button press just dismisses the dialog that
 * delivered the click.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

class AppDismissListener implements DialogInterface.OnClickListener {
	final FundMoreAppActivity activity;
	AppDismissListener(FundMoreAppActivity a){ activity = a; }
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
