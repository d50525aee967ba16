/*
 * Dialog button handler that clears the global AppConfig.hasImported flag and hides the activity's
 * title bar and extra view. It then dismisses the dialog, reaching the activity through the parent
 * click listener.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;
import android.content.DialogInterface;

import com.elveza.android.fund.util.AppConfig;

class ResetPrivacyListener implements DialogInterface.OnClickListener {

	final FundAboutDemoClickListener	parent;

	ResetPrivacyListener(FundAboutDemoClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppConfig.hasImported = false;
		parent.activity.titleBar.setVisibility(View.GONE);
		parent.activity.extraView.setVisibility(View.GONE);
		parent.activity.dialogUtil.dismissDialog();
	}

}
