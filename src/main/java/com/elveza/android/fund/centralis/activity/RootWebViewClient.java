/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into the same view, and
 * true tells the framework the load was handled.
 */
package com.elveza.android.fund.centralis.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RootWebViewClient extends WebViewClient {
	final FundRootActivity activity;

	RootWebViewClient(FundRootActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
