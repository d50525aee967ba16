package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirms the download of a recommended app that is not installed: its download address is
 * handed to the system, which downloads it.
 */
class FundMoreListDownloadConfirmListener implements DialogInterface.OnClickListener {
	final FundMoreListActivity activity;
	final String downloadUrl;

	FundMoreListDownloadConfirmListener(FundMoreListActivity activity, String downloadUrl) {
		this.activity = activity;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
		if (intent.resolveActivity(activity.getPackageManager()) != null) {
			activity.startActivity(intent);
		}
	}
}
