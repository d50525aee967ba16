/*
 * Dialog button handler for the settings screen; any button press dismisses the dialog that
 * delivered the click.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

class SettingsDismissListener implements DialogInterface.OnClickListener {
	final FundSettingsActivity activity;
	SettingsDismissListener(FundSettingsActivity a) { activity = a; }
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
