/*
 * Retries a failed page. It clears loadFailed first so the chrome client may hide the refresh view
 * at 100 percent, then reloads the web view and shows the loading state.
 */
package com.elveza.android.fund.funduser.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final FundOpenAccountHtml5Activity activity;

	ReloadClickListener(final FundOpenAccountHtml5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadFailed = false;
		activity.webView.reload();
		activity.refreshView.startLoading();
	}
}
