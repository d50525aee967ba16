package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.util.ClearCallback;

/**
 * Hides the loading bar and sets the cache size to zero when clearing finishes.
 */
class ClearCacheFinishedCallback implements ClearCallback {
	final ClearCacheCallback activity;
	ClearCacheFinishedCallback(ClearCacheCallback c) { activity = c; }
	@Override
	public void onComplete()
	{
		FundMoreListActivity.loadingBar
				.setVisibility(View.GONE);
		// Writes the zero value directly instead of measuring the cache again.
		activity.activity.cacheSizeView.setText("0.00MB");
		activity.activity.cacheSizeView
				.setVisibility(View.VISIBLE);
		activity.activity.appAdapter.notifyDataSetChanged();
	}
}
