/*
 * Handles the detail button of the loaning tip by dismissing the dialog, calling setGoBack and
 * opening the same help-center page as HelpCenterDialogListener, reaching the fragment through
 * LoanTipRunnable.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.util.url.ApiUrls;

class LoanTipDialogListener implements DialogInterface.OnClickListener {

	final LoanTipRunnable parent;

	LoanTipDialogListener(LoanTipRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before the new page is started.
		parent.fragment. loadingHelper.dismissDialog();
		parent.fragment.setGoBack();
		Intent intent = new Intent();
		intent.setClassName(parent.fragment.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 6);
		intent.putExtra("title", "帮助中心");
		intent.putExtra("url", ApiUrls.helpUrl + "m/q_878.html");
		intent.putExtra("style", 17);
		parent.fragment. startActivity(intent);
	}
}
