/*
 * Dismisses the fragment's dialog, then opens the help-center page in FundAdActivity with fixed
 * html5type, title and style values and a URL built on ApiUrls.helpUrl.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.util.url.ApiUrls;

class HelpCenterDialogListener implements DialogInterface.OnClickListener {

	final FundTradeMainFragment fragment;

	HelpCenterDialogListener(FundTradeMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment. loadingHelper.dismissDialog();
		// setGoBack runs before startActivity, as in the fragment's other navigation listeners.
		fragment.setGoBack();
		Intent intent = new Intent();
		intent.setClassName(fragment.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 6);
		intent.putExtra("title", "帮助中心");
		intent.putExtra("url", ApiUrls.helpUrl + "m/q_878.html");
		intent.putExtra("style", 17);
		fragment.startActivity(intent);
	}
}
