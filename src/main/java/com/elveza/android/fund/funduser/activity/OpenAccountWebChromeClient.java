/*
 * Relays web page progress and title events to the open-account activity. A load reaching 100
 * hides the refresh view unless loadFailed was set by the web view client. Each new title is
 * stored in pageTitle, and message 1001 is sent to the UI handler only when keepOriginalBehavior
 * is on.
 */
package com.elveza.android.fund.funduser.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elveza.android.util.log.Logger;

class OpenAccountWebChromeClient extends WebChromeClient {
	final FundOpenAccountHtml5Activity activity;

	OpenAccountWebChromeClient(final FundOpenAccountHtml5Activity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// The loadFailed check keeps the error view visible when a failed page still reports 100
		// percent.
		if (newProgress == 100 && !activity.loadFailed) {
			activity.refreshView.setVisibility(View.GONE);


		}
	}

	// 接收标题改变事件
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		Logger.debug("FOA", "onReceivedTitle=" + title);
		activity.pageTitle = title;
		if (activity.keepOriginalBehavior)
			activity.uiHandler.sendEmptyMessage(1001);

	}
}
