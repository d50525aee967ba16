/*
 * Dialog button handler reached from the about-screen click listener. It sets the global
 * hasImported flag and reveals the activity's title bar and extra view. It then dismisses the
 * dialog through the activity's dialog helper rather than the dialog passed in.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;
import android.view.View;

import com.elveza.android.fund.util.AppConfig;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final FundAboutDemoClickListener parent;
	ConfirmDialogListener(FundAboutDemoClickListener a){ parent = a; }
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		AppConfig.hasImported = true;
		parent.activity.titleBar.setVisibility(View.VISIBLE);
		parent.activity.extraView.setVisibility(View.VISIBLE);
		parent.activity.dialogUtil.dismissDialog();
	}
}
