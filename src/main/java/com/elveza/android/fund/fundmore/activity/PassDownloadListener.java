/*
 * WebView download hook that passes each download URL to the activity's updateTablet. It ignores
 * the user agent, disposition, MIME type and length.
 */
package com.elveza.android.fund.fundmore.activity;

import android.webkit.DownloadListener;

class PassDownloadListener implements DownloadListener {

	final FundEastMoneyPassActivity	activity;

	PassDownloadListener(FundEastMoneyPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		activity.updateTablet(url);
	}
}
