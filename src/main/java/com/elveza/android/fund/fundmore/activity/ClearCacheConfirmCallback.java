/*
 * Confirm/cancel listener for the settings screen's cache-clear prompt. Confirm shows the progress
 * bar, starts clearing all web cache with ClearCacheDoneCallback to reset the view afterwards, and
 * logs the action. Cancel only logs.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundmore.dialog.ProgressDialogListener;
import com.elveza.android.fund.util.WebCacheManager;

class ClearCacheConfirmCallback implements ProgressDialogListener {
	final FundSettingsActivity activity;
	ClearCacheConfirmCallback(FundSettingsActivity a) { activity = a; }
	@Override
	public void onConfirm()
	{
		activity.settingsProgressBar.setVisibility(View.VISIBLE);
		WebCacheManager.getInstance().clearAllCache(activity, new ClearCacheDoneCallback(this));
		// The done event is logged as soon as the clear starts, not when it finishes.
		LogEventUtil.sendLog(activity, "clear.done");
	}
	@Override
	public void onCancel()
	{
		LogEventUtil.sendLog(activity, "clear.cancel");
	}
}
