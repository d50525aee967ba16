/*
 * Runs when the settings screen's cache clear completes. It hides the progress bar, resets the
 * shown size to zero kilobytes and shows a toast posted to the main thread.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.util.ClearCallback;
import com.elveza.android.fund.util.ToastUtil;

class ClearCacheDoneCallback implements ClearCallback {
	final ClearCacheConfirmCallback parent;
	ClearCacheDoneCallback(ClearCacheConfirmCallback p) { parent = p; }
	@Override
	public void onComplete()
	{
		parent.activity.settingsProgressBar.setVisibility(View.GONE);
		parent.activity.cacheSizeText.setText("0.00KB");
		ToastUtil.showToastOnMain(parent.activity, "清理成功");
	}
}
