package com.elveza.android.fund.funduser.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download that the account-opening page starts to the system (a browser or viewer).
 */
class OpenAccountDownloadListener implements DownloadListener {
	final FundOpenAccountHtml5Activity activity;

	OpenAccountDownloadListener(FundOpenAccountHtml5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}
