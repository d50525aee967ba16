/*
 * Dialog button handler that calls switchBackupUrl, goes back, clears the web view's cache,
 * history and two WebView databases, then dismisses the dialog.
 */
package com.elveza.android.fund.cashpalm;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class ClearCacheDialogListener implements android.content.DialogInterface.OnClickListener {
    final FundCashTreasureActivity activity;

    ClearCacheDialogListener(FundCashTreasureActivity activity) {
        this.activity = activity;
    }
	public void onClick(DialogInterface dialog, int which) {
		activity.switchBackupUrl();
		GoBackStack.goBack(activity);
		activity.webView.clearWebView();
		dialog.dismiss();
	}
}
