package com.elveza.android.fund.fundmore.activity;

import android.view.View;
import android.content.DialogInterface;

import com.elveza.android.fund.util.AppConfig;

/**
 * Resets the imported flag and hides the title bar and identify view.
 */
class ResetPrivacyListener implements DialogInterface.OnClickListener {

	final FundAboutDemoClickListener	activity;

	ResetPrivacyListener(FundAboutDemoClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppConfig.hasImported = false;
		activity.activity.titleBar.setVisibility(View.GONE);
		activity.activity.extraView.setVisibility(View.GONE);
		activity.activity.dialogUtil.dismissDialog();
	}

}
