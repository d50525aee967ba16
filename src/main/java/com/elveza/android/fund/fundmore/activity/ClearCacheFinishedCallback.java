/*
 * Completion step for the more-list cache clear: it hides the static loading bar, shows a zero
 * megabyte size and redraws the list.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.util.ClearCallback;

class ClearCacheFinishedCallback implements ClearCallback {
	final ClearCacheCallback parent;
	ClearCacheFinishedCallback(ClearCacheCallback c) { parent = c; }
	@Override
	public void onComplete()
	{
		// loadingBar is static, so it is reached through the class rather than through the
		// parent's activity reference.
		FundMoreListActivity.loadingBar
				.setVisibility(View.GONE);
		parent.activity.cacheSizeView.setText("0.00MB");
		parent.activity.cacheSizeView
				.setVisibility(View.VISIBLE);
		parent.activity.appAdapter.notifyDataSetChanged();
	}
}
