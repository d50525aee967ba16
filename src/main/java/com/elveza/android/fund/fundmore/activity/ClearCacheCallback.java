/*
 * Confirm/cancel listener for the cache-clear prompt on the more-list screen. Confirming shows the
 * shared static loading bar and starts clearing all web cache, and ClearCacheFinishedCallback
 * handles completion. Cancelling does nothing.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.fundmore.dialog.ProgressDialogListener;
import com.elveza.android.fund.util.WebCacheManager;

class ClearCacheCallback implements ProgressDialogListener {
	final FundMoreListActivity activity;
	ClearCacheCallback(FundMoreListActivity a){ activity = a; }
	@Override
	public void onConfirm()
	{
		FundMoreListActivity.loadingBar.setVisibility(View.VISIBLE);
		WebCacheManager.getInstance().clearAllCache(activity, new ClearCacheFinishedCallback(this));
	}
	@Override
	public void onCancel()
	{
	}
}
