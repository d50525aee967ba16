/*
 * Retry click handler: clears the fragment's pending-callback flag, reloads the web view, shows
 * loading and sets a loading title.
 */
package com.elveza.android.fund.base.webview;

import android.view.View;

 class RefreshClickListener implements View.OnClickListener {
	final BaseWebFragment fragment;

	RefreshClickListener(BaseWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.webHelper.setPendingCallback(false);
		fragment.webView.reload();
		fragment.refreshView.startLoading();
		fragment.titleBar.setTitleName("加载中...");
	}

}
