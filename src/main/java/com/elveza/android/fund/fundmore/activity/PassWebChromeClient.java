/*
 * Passes WebView page events to the owning activity. It closes the progress indicator once loading
 * reaches 100 percent and copies each page title it receives onto the activity's title bar.
 */
package com.elveza.android.fund.fundmore.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PassWebChromeClient extends WebChromeClient {

	final FundEastMoneyPassActivity	activity;

	PassWebChromeClient(FundEastMoneyPassActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onProgressChanged(WebView view, int newProgress) {
		if (100 == newProgress) {
			activity.closeProgress();
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		activity.titleBar.setTitleName(title);
		super.onReceivedTitle(view, title);
	}
}
