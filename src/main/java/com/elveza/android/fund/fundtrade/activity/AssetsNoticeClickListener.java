/*
 * Opens the asset-analysis web page in FundAdActivity when the notice is tapped, passing the
 * user's customer number and zone as query parameters. Taps are dropped while AppUtils reports a
 * rapid click, while the fragment has no activity, or while the customer number is empty.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;

class AssetsNoticeClickListener implements View.OnClickListener {

	final FundTradeMainFragment fragment;

	AssetsNoticeClickListener(FundTradeMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isRapidClick() && fragment.getActivity() != null) {
			// An empty customer number ends the tap here, before setGoBack, so nothing is changed
			// or opened.
			if (AccountManager.getInstance().getUser().getCustomerNo(fragment.getActivity()).equals("")) {
				return;
			}
			fragment.setGoBack();
			Intent intent = new Intent();
			intent.setClassName(fragment.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			// The URL takes the form base?uid=<customerNo>&zone=<zone>, with both values appended
			// exactly as AccountManager returns them.
			intent.putExtra("commonurl", UrlConfig.getAssetAnalysisUrl() + "?uid=" + AccountManager.getInstance().getUser().getCustomerNo(fragment.getActivity()) + "&zone="
					+ AccountManager.getInstance().getUser().getZone(fragment.getActivity()));
			fragment.startActivity(intent);
			
		}
	}
}
